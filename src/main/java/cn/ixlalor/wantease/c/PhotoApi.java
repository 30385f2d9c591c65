/*
 * Declares one request: a page of the articles in a given int class.
 */
package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

public interface PhotoApi {
    void fetchArticleList(Context context, int classId, int curpage, ApiCallback callback);
}
