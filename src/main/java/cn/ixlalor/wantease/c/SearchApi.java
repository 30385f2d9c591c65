package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Store calls (act=store): store lists, one store's detail and its goods.
 */
public interface SearchApi {
    /**
     * A classId of -1 asks for the stores of every class.
     */
    void fetchStoreBindClassList(Context context, int classId, int curpage, ApiCallback callback);

    void fetchCampedStores(Context context, ApiCallback callback);

    void fetchStoreList(Context context, String key, int curpage, ApiCallback callback);

    /**
     * This method and fetchStoreGoods have the same signature, so only the method name decides which
     * request is made.
     */
    void fetchStoreDetail(Context context, String key, String storeId, int curpage, ApiCallback callback);

    void fetchStoreGoods(Context context, String key, String storeId, int curpage, ApiCallback callback);
}
