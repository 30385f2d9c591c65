/*
 * Declares the member-scoped requests; each takes the calling Context first and reports its result
 * through the ApiCallback passed last.
 */
package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Member calls (member index, favorites, assets, likes, fans and friends, feedback, profile),
 * each sent with the member's key.
 */
public interface CommentApi {
    /**
     * Paged calls such as this take curpage to choose which page of results to fetch.
     */
    void fetchFavoriteStores(Context context, String key, int curpage, ApiCallback callback);

    void fetchMemberIndex(Context context, String key, ApiCallback callback);

    void addFeedback(Context context, String key, String feedback, ApiCallback callback);

    /**
     * Every profile field, sex and birthday included, is passed as a string.
     */
    void saveProfile(Context context, String key, String memberTruename, String memberSex, String birthday, String memberYuju, ApiCallback callback);

    void fetchFavoriteGoods(Context context, String key, int curpage, ApiCallback callback);

    void getAddressList(Context context, String key, ApiCallback callback);

    void fetchPredepositLog(Context context, String key, int curpage, ApiCallback callback);

    /**
     * Has the same parameters as fetchMemberIndex, so only the method name chooses which index
     * request is made.
     */
    void fetchNewMemberIndex(Context context, String key, ApiCallback callback);

    void fetchMyLikes(Context context, String key, int curpage, ApiCallback callback);

    void fetchMyAsset(Context context, String key, ApiCallback callback);

    void fetchOneMpf(Context context, String key, ApiCallback callback);

    void fetchMyFavoritesShowcases(Context context, String key, ApiCallback callback);

    void fetchFans(Context context, String key, ApiCallback callback);

    void fetchFriends(Context context, String key, ApiCallback callback);
}
