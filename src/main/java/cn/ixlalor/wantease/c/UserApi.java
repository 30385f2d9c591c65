/*
 * Declares goods catalog and topic requests; only fetchHotTopicInfo, fetchGoodsList,
 * fetchNewSpecialList and searchClassGoods take a member key.
 */
package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Goods class, goods list, special, hot topic and window list calls, each reporting its result
 * asynchronously through ApiCallback.
 */
public interface UserApi {
    void fetchHotTopicInfo(Context context, String key, String classId, ApiCallback callback);

    /**
     * gcId, a String, names the parent class whose subclasses are fetched.
     */
    void fetchGoodsSubclasses(Context context, String gcId, ApiCallback callback);

    void fetchGoodsClasses(Context context, ApiCallback callback);

    /**
     * fetchGoodsList and searchClassGoods have identical parameters, so only the method name picks
     * the request; gcId and keyword are strings.
     */
    void fetchGoodsList(Context context, int curpage, String gcId, String key, String keyword, ApiCallback callback);

    void fetchSpecialList(Context context, int curpage, ApiCallback callback);

    void fetchNewSpecialList(Context context, String key, ApiCallback callback);

    void fetchDiscoverGoodsClasses(Context context, ApiCallback callback);

    void searchClassGoods(Context context, int curpage, String gcId, String key, String keyword, ApiCallback callback);

    void fetchMorePersonalClasses(Context context, ApiCallback callback);

    void fetchMoreHotTopics(Context context, ApiCallback callback);
}
