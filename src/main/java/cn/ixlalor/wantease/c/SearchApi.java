package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Search calls; only searchPage lets the caller set the page size.
 */
public interface SearchApi {
    /**
     * Both page number and page size are passed explicitly, unlike the keyword search below.
     */
    void searchPage(Context context, int pageNumber, int pageSize, ApiCallback callback);

    void fetchSearchHistory(Context context, ApiCallback callback);

    void searchByKeyword(Context context, String shopId, int pageNumber, ApiCallback callback);

    /**
     * This method and searchSuggest have the same signature, so only the method name decides which
     * request is made.
     */
    void searchWithFilter(Context context, String shopId, String openId, int score, ApiCallback callback);

    void searchSuggest(Context context, String shopId, String openId, int score, ApiCallback callback);
}
