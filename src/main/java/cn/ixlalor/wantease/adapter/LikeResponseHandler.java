/*
 * Handles the reply to a like request for one comment. On code 200 with no error it marks the
 * comment at the stored position as liked, writes the server's like count into the count view and
 * shows the server's message. An error field, or code 400, only produces a toast, and the model is
 * left unchanged.
 */
package cn.ixlalor.wantease.adapter;

import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.LikeSave;
import cn.ixlalor.wantease.response.responses.LikeSavaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class LikeResponseHandler extends ApiCallback {
    final CommentAdapter adapter;
    final int position;
    final TextView countView;

    LikeResponseHandler(CommentAdapter commentAdapter, int i, TextView textView) {
        adapter=commentAdapter;
        position=i;
        countView=textView;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try{
            LikeSavaResponse response = JsonUtils.fromJson(responseString,LikeSavaResponse.class);
            if(response.getDatas()!=null){
                LikeSave save = response.getDatas();
                if(response.getCode() == 200){
                    if(save.getError()!=null){
                        ToastUtils.showShort(save.getError());
                    }else {
                        adapter.comments.get(position).setHasLiked(true);
                        // The count is taken from the server's reply rather than incremented
                        // locally.
                        TextViewUtils.setTextSafely(countView,save.getLike_count());
                        ToastUtils.showShort(response.getDatas().getMessage());
                    }
                }else if(response.getCode() == 400){
                    ToastUtils.showShort("服务器数据异常");
                }
            }else {
                if(response.getCode() == 400){
                    ToastUtils.showShort(response.getDatas().getError());
                }
            }

        }catch(Exception e){
            // Any exception while parsing or handling the reply ends here; it is printed and
            // nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A failed request leaves the comment's liked flag and its count unchanged.
        ToastUtils.showShort(R.string.network_error);
    }
}
