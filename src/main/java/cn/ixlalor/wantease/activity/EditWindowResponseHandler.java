/*
 * Processes the reply to a window-edit submission from EditWindowActivity. onSuccess2 parses an
 * EditWindowResponse and only shows toasts: the server message for code 200 with status 1, and a
 * data-error string for code 400. onFinish runs whatever the outcome, posts three refresh events
 * on the default EventBus and closes the activity.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.EditWindowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class EditWindowResponseHandler extends ApiCallback {

    final EditWindowActivity activity;

    EditWindowResponseHandler(EditWindowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            EditWindowResponse editWindowResponse = JsonUtils.fromJson(content, EditWindowResponse.class);
            if (editWindowResponse.getDatas() != null) {
                if (editWindowResponse.getCode() == 200) {
                    // Code 200 with any status other than 1 shows nothing.
                    if (editWindowResponse.getDatas().getStatus() == 1) {
                        ToastUtils.showShort(editWindowResponse.getDatas().getMessage());
                    }
                } else {
                    if (editWindowResponse.getCode() == 400) {
                        ToastUtils.showShort(activity.getString(R.string.data_error));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // These posts and finish() also run after a failure or a parse exception, so subscribers
        // reload and the screen closes every time.
        EventBus.getDefault().post(new Event.RefreshMyWindowDetail());
        EventBus.getDefault().post(new Event.RefreshMyWindow());
        EventBus.getDefault().post(new Event.RefreshMine());
        activity.finish();
    }
}
