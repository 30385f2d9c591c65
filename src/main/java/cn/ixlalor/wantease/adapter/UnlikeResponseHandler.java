/*
 * Handles the reply to one row's unlike request in the same way as LikeResponseHandler2. The
 * adapter's unlikeInProgress flag is raised in onStart and cleared in onFinish, and a confirmed
 * reply updates the row's model, icon and count view.
 */
package cn.ixlalor.wantease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.LikeSave;
import cn.ixlalor.wantease.response.responses.LikeSavaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class UnlikeResponseHandler extends ApiCallback {
    final InspectionListAdapter adapter;
    final TextView likeCountView;
    final ImageView likeIcon;
    final int position;

    UnlikeResponseHandler(InspectionListAdapter adapter2, int i, ImageView imageView, TextView textView) {
        super();
        this.adapter = adapter2;
        position = i;
        likeIcon = imageView;
        likeCountView = textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.unlikeInProgress = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        android.util.Log.d("TAG", "onSuccess() called with: statusCode = [" + i + "], headers = [" + headerArr + "], responseBody = [" + str + "]");
        LikeSavaResponse response = JsonUtils.fromJson(str, LikeSavaResponse.class);
        if (response.getDatas() != null) {
            LikeSave likeSava = response.getDatas();
            // Only a 200 code with a non-null datas changes the row; a 400 code shows the
            // server-data toast whether or not datas is present, and other codes show nothing.
            if (response.getCode() == 200) {
                if (likeSava.getError() != null) {
                    ToastUtils.showShort(likeSava.getError());
                } else {
                    // Only this exact success message resets is_like to 0, the icon and the
                    // model's count. Any other error-free 200 reply still updates the count text
                    // and shows the server's message.
                    if ("取消点赞成功".equals(likeSava.getMessage())) {
                        adapter.goodsList.get(position).setIs_like(0);
                        likeIcon.setImageResource(R.mipmap.inspection_iv_like);
                        adapter.goodsList.get(position).setLike_count(likeSava.getLike_count());

                    }
                    TextViewUtils.setTextSafely(likeCountView, String.valueOf(likeSava.getLike_count()));
                    ToastUtils.showShort(likeSava.getMessage());
                }
            } else if (response.getCode() == 400) {

                ToastUtils.showShort("服务器数据异常");
            }


        } else {
            if (response.getCode() == 400) {
                ToastUtils.showShort("服务器数据异常");
            }
        }

    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        adapter.unlikeInProgress = false;
    }
}
