/*
 * Handles the server reply to sending tags from ShowTagActivity and uses the activity's
 * requestSucceeded flag, shared with EditTagHandler, to carry the result between callbacks.
 * onStart clears it, onSuccess2 sets it for an accepted reply or opens the re-login screen, and
 * onFinish reads it to leave for the main screen or report failure.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import cn.ixlalor.wantease.activity.MainActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class SendTagHandler extends ApiCallback {

    final ShowTagActivity activity;

    SendTagHandler(ShowTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.requestSucceeded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            StringDataResponse response = JsonUtils.fromJson(responseString, StringDataResponse.class);
            if (response.getDatas() != null) {
                String str = response.getDatas();
                if (response.getCode() == 200) {
                    // A non-null login field wins over the data value: the user goes to
                    // ReLoginActivity_ with backType 4, the flag stays false, and onFinish also
                    // shows the failure toast.
                    if (response.getLogin() != null) {
                        ReLoginActivity_.intent(activity).extra("backType", 4).start();
                    } else if (str.equals("1")) {
                        activity.requestSucceeded = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.requestSucceeded) {
            ToastUtils.showShort("发送成功");
            MainActivity_.intent(activity).start();
            EventBus.getDefault().post(new Event.RefreshMine());
            activity.finish();
        } else {
            ToastUtils.showShort("发送失败");
        }
    }
}
