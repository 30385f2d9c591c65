/*
 * Handles the reply to the request sent from NewWindowActivity: onSuccess2 parses a
 * NewWindowResponse and toasts the server's error text, a success message when status is 1, or a
 * fixed server-error text on code 400. onFinish then closes the activity and posts RefreshMine and
 * RefreshMyWindow, and it does so whatever the outcome.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.responses.NewWindowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class NewWindowResponseHandler extends ApiCallback {
    final NewWindowActivity activity;

    NewWindowResponseHandler(NewWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            NewWindowResponse response = JsonUtils.fromJson(s, NewWindowResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    if (response.getDatas().getError() != null)
                        ToastUtils.showShort(response.getDatas().getError());
                    else {
                        // A 200 reply with no error and a status other than 1 shows no message.
                        if (response.getDatas().getStatus() == 1)
                            ToastUtils.showShort(activity.getString(R.string.new_window_sucess));
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort("服务器异常");
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The activity finishes on every outcome, so a failed request also leaves the screen, and
        // the two events let the mine and window screens reload.
        activity.finish();
        EventBus.getDefault().post(new Event.RefreshMine());
        EventBus.getDefault().post(new Event.RefreshMyWindow());
    }
}
