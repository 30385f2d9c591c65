/*
 * Handles the reply to one row's like request. onStart and onFinish wrap the request with the
 * adapter's likeInProgress flag. onSuccess2 parses the body into a LikeSavaResponse and updates
 * the row's model entry, the captured like icon and the count view. A network failure shows the
 * network-error toast.
 */
package cn.ixlalor.wantease.adapter;

import android.util.Log;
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

class LikeResponseHandler2 extends ApiCallback {
    final InspectionListAdapter adapter;
    final TextView likeCountView;
    final ImageView likeIcon;
    final int position;

    LikeResponseHandler2(InspectionListAdapter adapter2, ImageView imageView, int i, TextView textView) {
        super();
        this.adapter = adapter2;
        likeIcon = imageView;
        position = i;
        likeCountView = textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.likeInProgress = true;
    }

    /**
     * Outcomes by case: a 200 code with an error field shows only that error; a 200 code with the
     * already-liked message or with result "true" marks the post liked; a 400 code shows the
     * server-data toast; any other code shows nothing.
     */
    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        Log.d("TAG", "onSuccess() called with: statusCode = [" + i + "], headers = [" + headerArr + "], responseBody = [" + str + "]");
        LikeSavaResponse response = JsonUtils.fromJson(str, LikeSavaResponse.class);
        // A missing datas object skips to the else branch below, where getDatas() is null and
        // a generic message is shown.
        if (response.getDatas() != null) {
            LikeSave datas = response.getDatas();
            if (response.getCode() == 200) {
                if (datas.getError() != null) {
                    ToastUtils.showShort(datas.getError());
                }

                // 点赞后，返回信息中无错误信息
                else {
                    // The already-liked case updates the flag and the icon but leaves the model's
                    // like_count alone; only the "true" case stores the new count.
                    if ("已经点过赞了".equals(datas.getMessage())) {
                        ToastUtils.showShort(datas.getMessage());
                        likeIcon.setImageResource(R.mipmap.icon_like_al_red);
                        adapter.goodsList.get(position).setIs_like(1);
                    } else if ("true".equals(datas.getResult())) {
                        adapter.goodsList.get(position).setIs_like(1);

                        ToastUtils.showShort(datas.getMessage());
                        likeIcon.setImageResource(R.mipmap.icon_like_al_red);
                        adapter.goodsList.get(position).setLike_count(datas.getLike_count());

                    }

                    // Runs for every error-free 200 reply, including one that matches neither
                    // case, so the count text always follows the server's value.
                    TextViewUtils.setTextSafely(likeCountView, datas.getLike_count());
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
        adapter.likeInProgress = false;
    }
}
