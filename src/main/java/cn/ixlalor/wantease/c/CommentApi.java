package cn.ixlalor.wantease.c;

import android.content.Context;

import cn.ixlalor.wantease.utils.http.ApiCallback;

/**
 * Comment operations, keyed by shopId even where the method acts on one comment.
 */
public interface CommentApi {
    void fetchComments(Context context, String shopId, int pageNumber, ApiCallback callback);

    void fetchCommentById(Context context, String shopId, ApiCallback callback);

    void postComment(Context context, String shopId, String openId, ApiCallback callback);

    /**
     * The score is passed as a string, while the search methods take an int score.
     */
    void postCommentWithMedia(Context context, String shopId, String openId, String score, String content, String pcode, ApiCallback callback);

    void fetchReplies(Context context, String shopId, int pageNumber, ApiCallback callback);

    void getAddressList(Context context, String shopId, ApiCallback callback);

    void fetchLikes(Context context, String shopId, int pageNumber, ApiCallback callback);

    /**
     * Like, unlike, hide, pin, report and block all take only a shopId and callback.
     */
    void likeComment(Context context, String shopId, ApiCallback callback);

    void fetchFavorites(Context context, String shopId, int pageNumber, ApiCallback callback);

    void unlikeComment(Context context, String shopId, ApiCallback callback);

    void hideComment(Context context, String shopId, ApiCallback callback);

    void pinComment(Context context, String shopId, ApiCallback callback);

    void reportComment(Context context, String shopId, ApiCallback callback);

    void blockAuthor(Context context, String shopId, ApiCallback callback);
}
