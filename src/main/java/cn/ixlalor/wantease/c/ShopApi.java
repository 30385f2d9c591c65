package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Shop lookups and actions, all reporting through ApiCallback.
 */
public interface ShopApi {
    void fetchShop(Context context, int code, ApiCallback callback);

    /**
     * Latitude, longitude and radius are whole ints, so callers must pick a scale and convert
     * before calling.
     */
    void fetchShopsByArea(Context context, String location, int latitude, int longitude, int radius, ApiCallback callback);

    void fetchShopsByPage(Context context, String shopId, int pageNumber, ApiCallback callback);

    void fetchShopByName(Context context, String shopName, ApiCallback callback);

    void fetchShopByCode(Context context, String locale, String shopId, ApiCallback callback);

    /**
     * The opening balance is an int here, while UserApi.updateUser takes a balance as a string.
     */
    void createShop(Context context, String shopId, String openId, String phone, int balance, String shopName, ApiCallback callback);

    void searchShops(Context context, String locale, String shopId, String openId, ApiCallback callback);

    void followShop(Context context, String locale, int code, ApiCallback callback);

    void unfollowShop(Context context, String locale, ApiCallback callback);

    void rateShop(Context context, String shopId, String openId, ApiCallback callback);

    void addComment(Context context, String locale, String shopId, String openId, ApiCallback callback);

    /**
     * Paged calls take a page number only; the page size is not chosen by the caller.
     */
    void fetchShopReviews(Context context, String shopId, int pageNumber, ApiCallback callback);

    void fetchShopMenu(Context context, String locale, ApiCallback callback);

    void fetchShopTags(Context context, String locale, String shopId, ApiCallback callback);

    void fetchShopStats(Context context, String shopId, int pageNumber, ApiCallback callback);

    void fetchShopHours(Context context, String locale, ApiCallback callback);

    void getPersonalDetail(Context context, String locale, String shopId, ApiCallback callback);

    void fetchShopFeed(Context context, String locale, String shopId, ApiCallback callback);

    void getCommentList(Context context, String locale, String shopId, ApiCallback callback);
}
