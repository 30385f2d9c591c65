/*
 * Handles the reply to a phone-friend submit. onSuccess2 sets submitSuccess only when a code 200
 * reply carries status "success", otherwise showing the server message or a data-error toast;
 * onFinish closes the dialog and loads the friend list once the submit has succeeded.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringResultResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class PhoneFriendStatusCallback extends ApiCallback {

    private final PhoneFriendActivity activity;

    PhoneFriendStatusCallback(PhoneFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared for each request, so only this reply can start the friend load in onFinish.
        activity.submitSuccess = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            StringResultResponse packResponse = JsonUtils.fromJson(responseString, StringResultResponse.class);
            if (packResponse.getDatas() != null) {
                if (packResponse.getCode() == 200) {
                    // The constant comes first so a null status cannot throw; a null status shows
                    // the message as a failure.
                    if ("success".equals(packResponse.getDatas().getStatus())) {
                        activity.submitSuccess = true;
                    } else {
                        ToastUtils.showLong(packResponse.getDatas().getMessage());
                    }
                } else if (packResponse.getCode() == 400) {
                    ToastUtils.showLong(activity.getString(R.string.data_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onFinish runs after success and failure alike, so the dialog always closes; a failed
        // request leaves the flag false.
        activity.dismissDialog();
        if (activity.submitSuccess) {
            activity.loadFriends();
        }
    }
}
