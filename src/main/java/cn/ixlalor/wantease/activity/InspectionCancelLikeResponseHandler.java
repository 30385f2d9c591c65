/*
 * Handles the reply to an unlike request for the detail shown in InspectionDetailActivity, and
 * keeps its progress and result in that activity's fields. onStart marks the request as running
 * and clears likeChanged. onSuccess2 parses the body and sets likeChanged only for code 200 with
 * no error. onFinish clears the running flag and, only when likeChanged and unlikeSave are both
 * set, updates the detail, the count and both heart icons, then posts a refresh event. A network
 * failure only shows a toast, so onFinish leaves the screen as it was.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.responses.LikeSavaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for the unlike request: on success the hearts go back to empty, the count is updated
 * and the list that opened this detail hears of it.
 */
class InspectionCancelLikeResponseHandler extends ApiCallback {

    final InspectionDetailActivity activity;

    InspectionCancelLikeResponseHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.unlikeInProgress = true;
        // Reset here so that a result left by an earlier request cannot trigger the update in
        // onFinish.
        activity.likeChanged = false;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers, final String s) {
        try {
            LikeSavaResponse response = JsonUtils.fromJson(s, LikeSavaResponse.class);
            if (response.getDatas() != null) {
                // unlikeSave is stored before the code is checked, but onFinish reads it only when
                // likeChanged is set below.
                activity.unlikeSave = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.unlikeSave.getError() != null) {
                        ToastUtils.showShort(activity.unlikeSave.getError());
                    } else {
                        activity.likeChanged = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort("服务器数据异常");
                }
            }
        } catch (Exception e) {
            // A body that cannot be parsed is only logged, and likeChanged stays false, so
            // onFinish changes nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final int i, final Header[] headers, final String s, final Throwable throwable) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.unlikeInProgress = false;
        if (activity.likeChanged && activity.unlikeSave != null) {
            ToastUtils.showShort(activity.unlikeSave.getMessage());
            // The result is compared as the string "true". Any other value leaves is_like, the
            // count and the icons unchanged.
            if ("true".equals(activity.unlikeSave.getResult())) {
                activity.personalDetail.setIs_like(0);
                activity.personalDetail.setLike_count(activity.unlikeSave.getLike_count());
                activity.tv_like_count.setText(String.valueOf(activity.unlikeSave.getLike_count()));
                activity.iv_like_user.setImageResource(R.mipmap.icon_like);
                activity.iv_like.setImageResource(R.mipmap.icon_like);
            }
            // This is posted whenever likeChanged is set, even when the result was not "true". In
            // that case it carries the old is_like value together with the new count.
            EventBus.getDefault().post(new Event.RefreshInsLike(activity.item_position, activity.unlikeSave.getLike_count(), activity.personalDetail.getIs_like(), activity.from));
        }
    }
}
