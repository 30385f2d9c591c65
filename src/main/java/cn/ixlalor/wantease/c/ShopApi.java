/*
 * Declares the feed, moment, window and search requests, each taking a Context first and an
 * ApiCallback last. Calls that act for a member take a key; the search calls, fetchHotKeywords and
 * fetchPersonalList take none.
 */
package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Home, moment (personal), window, follow and goods or store search calls, all reporting through
 * ApiCallback.
 */
public interface ShopApi {
    void fetchPersonalList(Context context, int curpage, ApiCallback callback);

    /**
     * Takes both a page size and a page number, plus an int order, unlike the other paged calls
     * here, which take curpage alone.
     */
    void fetchDesigners(Context context, String key, int pageSize, int curpage, int order, ApiCallback callback);

    void fetchNewPersonalList(Context context, String key, int curpage, ApiCallback callback);

    void fetchHome(Context context, String key, ApiCallback callback);

    /**
     * Same name and parameters as followMember in OrderApi, so one implementation can satisfy both
     * interfaces.
     */
    void followMember(Context context, String key, String memberId, ApiCallback callback);

    /**
     * Here key comes last, after personalId, the class fields and an int visibleState;
     * addToFavoritesClass also puts key last.
     */
    void createFavoritesClass(Context context, String personalId, String favoritesClassName, String favoritesContent, int visibleState, String key, ApiCallback callback);

    void addToFavoritesClass(Context context, String personalId, String favoritesClassId, String key, ApiCallback callback);

    void searchGoods(Context context, String keyword, int curpage, ApiCallback callback);

    void fetchNewHome(Context context, String key, ApiCallback callback);

    /**
     * likePersonal and unlikePersonal share the same parameters.
     */
    void likePersonal(Context context, String key, String likeId, ApiCallback callback);

    void addComment(Context context, String key, String personalId, String commentContent, ApiCallback callback);

    void searchStoreList(Context context, String keyword, int curpage, ApiCallback callback);

    void fetchPersonalLikes(Context context, String key, ApiCallback callback);

    void unlikePersonal(Context context, String key, String likeId, ApiCallback callback);

    void searchStoreBindClassList(Context context, String keyword, int curpage, ApiCallback callback);

    void fetchHotKeywords(Context context, String op, ApiCallback callback);

    void getPersonalDetail(Context context, String key, String personalId, ApiCallback callback);

    void likeComment(Context context, String key, String commentId, ApiCallback callback);

    void deletePersonal(Context context, String key, String personalId, ApiCallback callback);
}
