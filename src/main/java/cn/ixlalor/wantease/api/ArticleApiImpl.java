/*
 * Builds a paged article-list request for one article class and sends it as a GET through
 * HttpRequests. The caller's ApiCallback receives the result. Each call starts from fresh default
 * parameters, so nothing is shared between calls.
 */
package cn.ixlalor.wantease.api;

import android.content.Context;

import cn.ixlalor.wantease.c.PhotoApi;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.http.HttpParams;
import cn.ixlalor.wantease.utils.http.HttpParamsFactory;
import cn.ixlalor.wantease.utils.http.HttpRequests;

public class ArticleApiImpl implements PhotoApi {
    private static final int PAGE_SIZE = 10;


    @Override
    public void fetchArticleList(Context context, int class_id,int curpage, ApiCallback callback) {

        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("class_id", class_id);
        params.put("curpage", curpage);
        params.put("page",PAGE_SIZE);
        params.put("act","cms");
        params.put("op","article_list");

        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

}
