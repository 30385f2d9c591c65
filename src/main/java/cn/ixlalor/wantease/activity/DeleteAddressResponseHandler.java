/*
 * Callback for the request that deletes a delivery address from AddAddressActivity. A successful
 * reply is parsed as a StringDataResponse and checked only for a login demand. A failed one goes
 * to BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Handles the delete-address reply: posts a refresh event and closes the screen whether the
 * delete worked or not.
 */
class DeleteAddressResponseHandler extends ApiCallback {
    /**
     * Screen that sent the delete; it is the context for re-login and is finished in onFinish.
     */
    final AddAddressActivity activity;

    DeleteAddressResponseHandler(AddAddressActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String content) {
        try {
            // Parse failures and null dereferences fall into the catch and are only printed, with
            // nothing shown to the user.
            StringDataResponse response = JsonUtils.fromJson(content, StringDataResponse.class);
            // With no datas, even a 200 carrying a login field does not open re-login.
            if (response.getDatas() != null) {
                // Read but not used.
                String addressInfo = response.getDatas();
                if (response.getCode() == 200) {
                    // A login field in a 200 reply sends the user to re-login.
                    if (response.getLogin() != null) {
                        ReLoginActivity_.intent(activity).start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String content, Throwable e) {
        // The status code and body are not used; only the error goes to the shared handler.
        BaseActivity.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs on failure too, so listeners refresh and the screen closes after every attempt.
        EventBus.getDefault().post(new Event.RefreshAddress());
        activity.finish();
    }
}
