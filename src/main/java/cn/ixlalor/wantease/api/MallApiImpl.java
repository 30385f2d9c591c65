/*
 * Turns catalog queries into request parameters and sends each as a GET through HttpRequests to
 * the same mobile1 path, passing the caller's ApiCallback straight through. The queries cover
 * goods classes, goods lists and searches, special lists and hot topics. Every method starts from
 * HttpParamsFactory's default parameters, adds its own fields, then picks the server handler with
 * act and op. Nothing is stored between calls, so the methods can be called in any order. Paged
 * calls send curpage together with the fixed page size.
 */
package cn.ixlalor.wantease.api;

import android.content.Context;
import android.text.TextUtils;

import cn.ixlalor.wantease.c.UserApi;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.http.HttpParams;
import cn.ixlalor.wantease.utils.http.HttpParamsFactory;
import cn.ixlalor.wantease.utils.http.HttpRequests;

public class MallApiImpl implements UserApi {
    /**
     * Item count sent as page by fetchSpecialList, fetchGoodsList and searchClassGoods.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Sends act=goods_class with no op and no gc_id; fetchDiscoverGoodsClasses builds exactly the
     * same request.
     */
    @Override
    public void fetchGoodsClasses(Context context, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act","goods_class");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchSpecialList(Context context,int curpage, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("curpage",curpage);
        params.put("page",PAGE_SIZE);
        params.put("act","index");
        params.put("op","special_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchGoodsList(Context context, int curpage, String gc_id, String key,
                           String key_word,ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        // Optional filters are added only when they are not the empty string. key, gc_id and
        // key_word must be non-null, because equals is called on each. With key "", gc_id "12" and
        // key_word "", the request carries order 2, page 10, curpage, gc_id 12, act and op, but no
        // key or keyword.
        if(!key.equals("")){
            params.put("key", key);
        }
        // The sort order is always 2 for this call; the caller cannot change it.
        params.put("order", 2);
        params.put("page",PAGE_SIZE);
        params.put("curpage", curpage);
        if(!gc_id.equals(""))
        params.put("gc_id",gc_id);
        if(!key_word.equals(""))
        params.put("keyword", key_word);
        params.put("act","goods");
        params.put("op","goods_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchGoodsSubclasses(Context context,String gc_id, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        // gc_id is put without the emptiness check the list methods use, so whatever the caller
        // passes is handed on.
        params.put("gc_id", gc_id);
        params.put("act","goods_class");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void searchClassGoods(Context context, int curpage, String gc_id, String key,
                             String key_word,ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        // TextUtils.isEmpty also skips a null key here, but gc_id and key_word still go through
        // equals and must be non-null. Otherwise the request matches fetchGoodsList field for
        // field.
        if(!TextUtils.isEmpty(key)){
            params.put("key", key);
        }
        params.put("order", 2);
        params.put("page",PAGE_SIZE);
        params.put("curpage", curpage);
        if(!gc_id.equals(""))
            params.put("gc_id",gc_id);
        if(!key_word.equals(""))
            params.put("keyword", key_word);
        params.put("act","goods");
        params.put("op","goods_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchNewSpecialList(Context context, String key,ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        // No paging fields are sent; only the optional key and the handler names.
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act","index");
        params.put("op","special_list_1_5");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchDiscoverGoodsClasses(Context context,ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act","goods_class");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchHotTopicInfo(Context context,String key,String class_id, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act","index");
        // key and class_id are put without any null or empty check.
        params.put("key",key);
        params.put("op","hot_topic_info_1_5");
        params.put("class_id",class_id);
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    /**
     * This and fetchMoreHotTopics take no key or paging input and send only act and op.
     */
    @Override
    public void fetchMorePersonalClasses(Context context, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act","index");
        params.put("op","more_micro_personal_class_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchMoreHotTopics(Context context,ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act","index");
        params.put("op","more_hot_topics");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }



}
