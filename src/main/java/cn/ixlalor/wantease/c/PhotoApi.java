package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Results arrive asynchronously through the callback rather than as a return value.
 */
public interface PhotoApi {
    void fetchPhoto(Context context, int code, int kind, ApiCallback callback);
}
