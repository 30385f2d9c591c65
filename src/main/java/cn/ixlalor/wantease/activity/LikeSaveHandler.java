/*
 * Turns the like request's JSON response into activity.likeSave. When the like takes effect, it
 * updates the page's like icons, the count and personalDetail. It then posts a RefreshInsLike
 * event on the default EventBus with the item position, the new like count, the like state and the
 * from value. likeInProgress and likeChanged are the flags shared with the activity across the
 * callbacks.
 */
package cn.ixlalor.wantease.activity;

import android.util.Log;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.responses.LikeSavaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for the like request. likeChanged is true only on code 200 with no error, and onFinish
 * uses it to decide whether to update the like UI.
 */
class LikeSaveHandler extends ApiCallback {

    final InspectionDetailActivity activity;

    LikeSaveHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // likeInProgress is set while the request is running. It is cleared only in onSuccess2,
        // not on failure.
        activity.likeInProgress = true;
        // The reset keeps a like from an earlier request from triggering UI updates for this one.
        activity.likeChanged = false;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers,
                           final String s) {
        activity.likeInProgress = false;
        Log.d("TAG", "onSuccess() called with: " + "statusCode = [" + i
                + "], headers = [" + headers + "], responseBody = [" + s + "]");

        LikeSavaResponse response = JsonUtils.fromJson(s,
                LikeSavaResponse.class);
        if (response.getDatas() != null) {
            // likeSave is replaced whenever datas is present, even for code 400. likeChanged stays
            // false then, so onFinish ignores the new value.
            activity.likeSave = response.getDatas();
            if (response.getCode() == 200) {

                if (activity.likeSave.getError() != null) {
                    ToastUtils.showShort(activity.likeSave.getError());
                } else {
                    // This is the only place likeChanged becomes true: code 200 with no error
                    // text.
                    activity.likeChanged = true;
                }

            } else if (response.getCode() == 400) {
                ToastUtils.showShort("服务器数据异常");
            }
        } else {
            // This branch runs only when getDatas() returned null, so there is no error text to
            // read from it.
            if (response.getCode() == 400) {
                ToastUtils.showShort("服务器数据异常");
            }
        }
    }

    @Override
    public void onFailure(final int i, final Header[] headers,
                          final String s, final Throwable throwable) {
        // likeChanged stays false, so onFinish leaves the like UI unchanged.
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (activity.likeChanged && activity.likeSave != null) {

            // The server message is toasted before the branches below, whichever of them runs.
            ToastUtils.showShort(activity.likeSave.getMessage());

            // If the message says the like already exists, the icons turn red and the stored count
            // updates, but tv_like_count is not rewritten. Only the result "true" branch updates
            // the visible number.
            if ("已经点过赞了".equals(activity.likeSave.getMessage())) {
                activity.iv_like_user.setImageResource(R.mipmap.icon_like_al_red);
                activity.personalDetail.setIs_like(1);
                activity.personalDetail.setLike_count(activity.likeSave.getLike_count());
                activity.iv_like.setImageResource(R.mipmap.icon_like_al_red);
            } else if ("true".equals(activity.likeSave.getResult())) {
                activity.personalDetail.setIs_like(1);
                activity.personalDetail.setLike_count(activity.likeSave.getLike_count());
                activity.tv_like_count.setText(String.valueOf(activity.likeSave.getLike_count()));
                activity.iv_like_user.setImageResource(R.mipmap.icon_like_al_red);
                activity.iv_like.setImageResource(R.mipmap.icon_like_al_red);
            }

            // The event is posted whenever the guard above passed, even if neither branch matched.
            // In that case is_like is the unchanged value in personalDetail, which must be
            // non-null here.
            EventBus.getDefault().post(new Event.RefreshInsLike(activity.item_position, activity.likeSave.getLike_count(), activity.personalDetail.getIs_like(), activity.from));
        }
    }
}
