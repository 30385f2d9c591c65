/*
 * Builds the requests made on behalf of a member: index, favourites, addresses, funds, likes, fans
 * and friends, feedback and profile saving. Each request carries the caller's key plus act/op
 * handler names, and is handed to HttpRequests with the caller's ApiCallback. Each method starts
 * from HttpParamsFactory's defaults and keeps no state, so calls are independent. The methods are
 * spread over three endpoint paths (mobile, mobile1 and api) and split between GET and POST, so
 * moving a method means checking both the path and the verb. Paged reads send curpage, and most
 * also a page size derived from PAGE_SIZE.
 */
package cn.ixlalor.wantease.api;

import android.content.Context;

import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.service.MemberApi;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.http.HttpParams;
import cn.ixlalor.wantease.utils.http.HttpParamsFactory;
import cn.ixlalor.wantease.utils.http.HttpRequests;

public class MemberApiImpl implements MemberApi {
    private static final String MEMBER_ACT = "member_index";
    /**
     * Base page size. fetchFavoriteStores and fetchMyLikes send it as is, and fetchFavoriteGoods
     * doubles it.
     */
    private static final int PAGE_SIZE = 10;


    /**
     * Only act is set, with no op, and the request goes by POST; fetchNewMemberIndex differs only
     * by adding op=index_1_5.
     */
    @Override
    public void fetchMemberIndex(Context context, String key, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "member_index");
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchFavoriteStores(Context context,String key,int cur_page, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
               params.put("key", key);
        params.put("act", "member_favorites");
        params.put("op", "store_list");
        params.put("curpage",cur_page);
        params.put("page",PAGE_SIZE);
        // Uses the mobile path rather than mobile1, as do fetchFavoriteGoods and getAddressList.
        HttpRequests.getWithParams(context,"http://www.shop.example/mobile/index.php", params, callback);
    }
    @Override
    public void fetchFavoriteGoods(Context context, String key, int cur_page,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "member_favorites");
        params.put("op", "favorites_list");
        params.put("curpage",cur_page);
        // Goods favourites ask for twice the base size: 2 × 10 = 20 items per page.
        params.put("page",2*PAGE_SIZE);
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile/index.php", params, callback);
    }

    @Override
    public void getAddressList(Context context,String key,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("act", "member_address");
        params.put("op", "address_list");
        params.put("key",key);
        // The address list is sent by POST, while the favourites reads on the same path use GET.
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile/index.php", params, callback);
    }

    @Override
    public void fetchNewMemberIndex(Context context,String key,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "member_index");
        params.put("op", "index_1_5");
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchMyAsset(Context context, String key,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "member_index");
        params.put("op", "my_asset");
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchPredepositLog(Context context, String key,int cur_page,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        // curpage is sent but no page size, unlike the other paged member reads.
        params.put("curpage",cur_page);
        params.put("act", "member_fund");
        params.put("op", "predepositlog");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }
    /**
     * Sends only the key and handler names, by GET, with no paging.
     */
    @Override
    public void fetchOneMpf(Context context,String key,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "member_fund");
        params.put("op", "onempf");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchMyLikes(Context context, String key,int cur_page, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("curpage",cur_page);
        params.put("page",PAGE_SIZE);
        params.put("act", "micro_like");
        params.put("op", "my_like_1_5");
        // This paged read goes to the api path rather than mobile1.
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }
    @Override
    public void fetchMyFavoritesShowcases(Context context, String key,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "member_index");
        // Asks the member_index handler for favourites showcases, with no paging fields.
        params.put("op", "more_myself_favorites_showcase");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    /**
     * fetchFans and fetchFriends differ only in op (fans_list versus friend_list), and neither
     * sends paging fields.
     */
    @Override
    public void fetchFans(Context context, String key, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "sns_friend");
        params.put("op", "fans_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void fetchFriends(Context context, String key, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        params.put("act", "sns_friend");
        params.put("op", "friend_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void addFeedback(Context context, String key, String feedback, ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        // The feedback text travels as a GET parameter alongside the key.
        params.put("feedback", feedback);
        params.put("act", "member_feedback");
        params.put("op", "feedback_add");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);

    }

    @Override
    public void saveProfile(Context context, String key,
                                     String member_truename,String member_sex,String birthday,String member_yuju,ApiCallback callback) {
        HttpParams params = HttpParamsFactory.createDefaultParams();
        params.put("key", key);
        // Each profile field is sent only when it is not the empty string, so passing "" leaves
        // that field unchanged in the request. All four must be non-null because equals is called
        // on them. For example, with only birthday non-empty the request holds key, birthday, act
        // and op.
        if(!member_truename.equals("")){
            params.put("member_truename", member_truename);
        }
        if(!member_sex.equals("")){
            params.put("member_sex", member_sex);
        }
        if(!birthday.equals("")){
            params.put("birthday", birthday);
        }
        if(!member_yuju.equals("")){
            params.put("member_yuju", member_yuju);
        }
        params.put("act", "member_center");
        params.put("op", "save_profile");
        // Profile saves go by POST to the api path, not to mobile1.
        HttpRequests.postWithParams(context, "http://www.shop.example/api/index.php", params, callback);

    }

}
