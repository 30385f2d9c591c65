/*
 * Builds requests for the home feed, personal posts with their likes and comments, follows,
 * searches, favourites classes and designer lists, and sends each through HttpRequests with the
 * caller's ApiCallback. Every method starts from HttpParamsFactory's defaults. Most add the key
 * only when StringUtils.isEmpty reports it is neither null nor empty, then fill their own fields
 * and pick the server handler via act and op. No state is kept between calls. The target path
 * (mobile, mobile1 or api) and the verb (GET or POST) vary per method, so both must be kept when
 * editing a call.
 */
package cn.ixlalor.wantease.api;

import android.content.Context;

import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.http.HttpParams;
import cn.ixlalor.wantease.utils.http.HttpParamsFactory;
import cn.ixlalor.wantease.utils.http.HttpRequests;

import org.apache.commons.lang3.StringUtils;

public class MicroApiImpl implements ShopApi {
    /**
     * Page size used only by fetchPersonalList; the other paged calls here send their own fixed
     * sizes (5 or 8) or a size supplied by the caller.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Shared act value for the personal-post calls that go to the api path.
     */
    private static final String MICRO_ACT = "micro";

    @Override
    public void fetchHome(Context context, String key, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        // A null or empty key is left out, so the home request is sent without it. The same
        // null-tolerant check recurs in most methods below.
        if(!StringUtils.isEmpty(key)){
            params.put("key", key);
        }
        params.put("act","index");
        // This home call uses POST, while fetchNewHome sends a GET with op=index_1_5 to the same
        // path.
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile/index.php", params, callback);
    }

    /**
     * Sends no key at all, only paging and the handler names.
     */
    @Override
    public void fetchPersonalList(Context context, int curpage, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("curpage", curpage);
        params.put("page", PAGE_SIZE);
        params.put("act", MICRO_ACT);
        params.put("op", "get_personal_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }


    @Override
    public void fetchNewHome(Context context,String key, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)){
            params.put("key", key);
        }
        params.put("act","index");
        params.put("op", "index_1_5");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile/index.php", params, callback);
    }

    /**
     * Sends only the optional key and handler names, with no paging fields.
     */
    @Override
    public void fetchPersonalLikes(Context context, String key, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", MICRO_ACT);
        params.put("op", "getPersonalLike_wap_1_5");
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void fetchNewPersonalList(Context context, String key, int cur_page, ApiCallback callback){
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", MICRO_ACT);
        params.put("op", "get_personal_list_wap_1_5");
        // This list asks for 5 items per page instead of PAGE_SIZE.
        params.put("page", 5);
        params.put("curpage", cur_page);
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void followMember(Context context, String key, String member_id, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "sns_friend");
        params.put("op","add_follow");
        // member_id is put without a check, so a null or empty value is passed on as given.
        params.put("member_id", member_id);
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    /**
     * likePersonal and unlikePersonal build identical requests except for op, like_save versus
     * like_drop.
     */
    @Override
    public void likePersonal(Context context, String key,String like_id, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "micro_like");
        params.put("op", "like_save");
        params.put("like_id", like_id);
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void unlikePersonal(Context context, String key, String like_id, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "micro_like");
        params.put("op", "like_drop");
        params.put("like_id", like_id);
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void fetchHotKeywords(Context context, String op, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act", "index");
        // the operation name is supplied by the caller
        params.put("op", op);
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void searchGoods(Context context, String keyword,int curpage, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("act", "goods");
        params.put("op","goods_list");
        // Keyword goods search always sorts with order 1 and pages 8 items at a time.
        params.put("order", 1);
        params.put("curpage", curpage);
        params.put("page", 8);
        params.put("keyword", keyword);
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void searchStoreList(Context context, String keyword,int curpage, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        // No page size is sent, and this call uses the mobile path. searchStoreBindClassList sends
        // the same inputs to mobile1 with op=store_bind_class_list.
        params.put("curpage", curpage);
        params.put("act", "store");
        params.put("op","store_list");
        params.put("keyword", keyword);
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile/index.php", params, callback);
    }

    @Override
    public void searchStoreBindClassList(Context context, String keyword,int curpage, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        params.put("keyword", keyword);
        params.put("curpage", curpage);
        params.put("act", "store");
        params.put("op","store_bind_class_list");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void createFavoritesClass(Context context, String personal_id,String favorites_class_name,String favorites_content,int visible_state, String key, ApiCallback callback){
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        // "".equals lets a null personal_id through, so null is put like any other value; only the
        // exact empty string is left out.
        if(!"".equals(personal_id)) {
            params.put("personal_id", personal_id);
        }
        // Name and content are always sent, even when empty.
        params.put("favorites_class_name", favorites_class_name);
        params.put("favorites_content", favorites_content);
        // -1 leaves the visibility unset
        if(visible_state != -1) {
            params.put("visible_state", visible_state);
        }
        params.put("act", "member_favorites_class");
        params.put("op","create_favorites");
        // Creating a class goes by POST, whereas addToFavoritesClass sends a GET to the same path.
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void addToFavoritesClass(Context context, String personal_id,String favorites_class_id, String key, ApiCallback callback){
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        // Both ids are required here and are put without any check.
        params.put("personal_id", personal_id);
        params.put("favorites_class_id", favorites_class_id);
        params.put("act", "member_favorites_class");
        params.put("op","favorites_add");
        HttpRequests.getWithParams(context, "http://www.shop.example/mobile1/index.php", params, callback);
    }

    @Override
    public void getPersonalDetail(Context context, String key, String personal_id, ApiCallback callback) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", MICRO_ACT);
        // The post detail is fetched by GET from the api path under the shared act value.
        params.put("op", "inspirationDetail");
        params.put("personal_id", personal_id);
        HttpRequests.getWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void likeComment(Context context, String key, String comment_id, ApiCallback callback){
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "micro_comment");
        params.put("op", "comment_like");
        params.put("comment_id", comment_id);
        // Comment likes, post deletion and new comments are sent by POST to the api path, unlike
        // the GET like and unlike calls.
        HttpRequests.postWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void deletePersonal(Context context, String key, String personal_id,  ApiCallback callback){
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "micro_sent");
        params.put("op", "personal_del");
        params.put("personal_id", personal_id);
        HttpRequests.postWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }

    @Override
    public void addComment(Context context, String key, String personal_id, String comment_content, ApiCallback callback){
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "micro_comment");
        params.put("op", "comment_add");
        params.put("personal_id", personal_id);
        // The caller's comment_content is sent under the name comment_message.
        params.put("comment_message", comment_content);
        HttpRequests.postWithParams(context, "http://www.shop.example/api/index.php", params, callback);
    }
    /**
     * Unlike the other lists here, page size, page number and sort order all come from the caller.
     * The request is a POST to mobile1.
     */
    @Override
    public void fetchDesigners(Context context, String key, int page_size, int cur_page, int order, ApiCallback mCallBack) {
        HttpParams params =HttpParamsFactory.createDefaultParams();
        if(!StringUtils.isEmpty(key)) {
            params.put("key", key);
        }
        params.put("act", "index");
        params.put("op", "designers_1_5_3");
        params.put("page", page_size);
        params.put("curpage", cur_page);
        params.put("order",order);
        HttpRequests.postWithParams(context, "http://www.shop.example/mobile1/index.php", params, mCallBack);
    }

}
