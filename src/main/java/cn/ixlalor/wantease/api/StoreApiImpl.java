/*
 * Builds store-list, store-detail and store-goods requests from the caller's arguments and sends
 * them as GETs through HttpRequests with the given ApiCallback. Each method starts from
 * HttpParamsFactory's defaults, sets act=store with its own op, and keeps no state between calls.
 * Only fetchStoreList targets the mobile path; the rest go to mobile1.
 */
package cn.ixlalor.wantease.api;

import android.content.Context;

import cn.ixlalor.wantease.c.SearchApi;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.http.HttpParams;
import cn.ixlalor.wantease.utils.http.HttpParamsFactory;
import cn.ixlalor.wantease.utils.http.HttpRequests;

public class StoreApiImpl implements SearchApi {
    /**
     * An instance field rather than a constant, sent as page only by fetchStoreList and
     * fetchStoreGoods.
     */
    private int PAGE_SIZE = 10;
    @Override
    public void fetchStoreList(Context context,String key,int curpage, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("curpage",curpage);
        params.put("page", PAGE_SIZE);
        params.put("act", "store");
        params.put("op", "store_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile/index.php", params, callback);
    }


    /**
     * Same act and op as fetchStoreList, but sent to mobile1 with no key, page or curpage.
     */
    @Override
    public void fetchCampedStores(Context context,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("act", "store");
        params.put("op", "store_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);

    }

    @Override
    public void fetchStoreBindClassList(Context context, int class_id,int curpage, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        // -1 means no class filter
        if (class_id != -1) {
            params.put("class_id", class_id);
        }
        // No page size is sent, only class_id when it is set, plus curpage.
        params.put("curpage",curpage);
        params.put("act", "store");
        params.put("op", "store_bind_class_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchStoreDetail(Context context, String key, String store_id,int curpage, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("store_id", store_id);
        // The detail call sends curpage but no page size, while fetchStoreGoods adds page 10 and
        // uses op=goods_list.
        params.put("curpage",curpage);
        params.put("act", "store");
        params.put("op", "store_detail");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchStoreGoods(Context context, String key,String store_id,int curpage, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("store_id", store_id);
        params.put("curpage",curpage);
        params.put("page", PAGE_SIZE);
        params.put("act", "store");
        params.put("op", "goods_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }



}
