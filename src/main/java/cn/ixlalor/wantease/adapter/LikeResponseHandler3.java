/*
 * Handles the server's reply to a like. On code 200 with no error it marks the comment at the
 * captured position as liked and adds one to the captured count text, unless the message says the
 * like was already made, in which case it only shows that message. Every branch runs inside one
 * try, so a parse or number error is printed and the view stays as it was.
 */
package cn.ixlalor.wantease.adapter;

import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.LikeSave;
import cn.ixlalor.wantease.response.responses.LikeSavaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class LikeResponseHandler3 extends ApiCallback
{
    final CommentAdapter2 adapter;
    final int position;
    final TextView likeView;

    LikeResponseHandler3(CommentAdapter2 adapter, int position, TextView likeView) {
        this.adapter = adapter;
        this.position = position;
        this.likeView = likeView;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers,String responseString)
    {
        try {
            LikeSavaResponse like = JsonUtils.fromJson(responseString,LikeSavaResponse.class);
            if (like.getDatas() != null) {
                LikeSave likeSave = like.getDatas();
                // Code 200 with an error text shows that text and leaves the comment unliked.
                if (like.getCode() == 200) {
                    if (likeSave.getError() != null) {
                        ToastUtils.showShort(likeSave.getError());
                    }
                    else {
                        // Set even when the server reports an earlier like, so the next tap toasts
                        // locally without a request.
                        adapter.comments.get(position).setHasLiked(true);
                        if("已经点过赞了".equals(likeSave.getMessage())){
                            //显示点过赞了
                            ToastUtils.showShort(likeSave.getMessage());
                        }else {
                            // The count is read back from the view, so a shown "5" becomes "6";
                            // text that is not a number throws NumberFormatException, caught
                            // below.
                            int likeCount = Integer.parseInt(likeView.getText().toString());
                            likeView.setText(String.valueOf(likeCount + 1));
                        }

                    }
                } else if (like.getCode() == 400) {
                    ToastUtils.showShort("服务器数据异常");
                }
            } else if (like.getCode() == 400) {
                ToastUtils.showShort(like.getDatas().getError());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable)
    {
        ToastUtils.showShort(R.string.network_error);

    }
}
