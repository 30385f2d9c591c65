/*
 * Handles the server reply to creating a delivery address for AddAddressActivity. onSuccess2
 * parses the body as a StringDataResponse and reacts only to a login field, and onFailure passes
 * the error to BaseActivity. onFinish posts a refresh event and closes the screen.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

//添加送货地址
class CreateAddressResponseHandler extends ApiCallback {
    /**
     * The screen that sent the request; this handler starts re-login from it and finishes it.
     */
    final AddAddressActivity activity;

    CreateAddressResponseHandler(AddAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            // A bad body or a null field throws into the catch below, where it is only printed, so
            // the user sees no message.
            StringDataResponse addressResponse = JsonUtils.fromJson(content, StringDataResponse.class);

            if (addressResponse.getDatas() != null) {
                // The returned string is read but not used further here.
                String add = addressResponse.getDatas();
                // Any other code gets no reaction in this handler.
                if (addressResponse.getCode() == 200) {
                    if (addressResponse.getLogin() != null) {
                        // A non-null login field on a 200 response opens the re-login screen.
                        ReLoginActivity_.intent(activity).start();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        // Only the Throwable is passed on; the status code and body are not looked at.
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Posted even on failure so the address list reloads either way.
        EventBus.getDefault().post(new Event.RefreshAddress());
        // The screen closes whether the login screen was opened or not.
        activity.finish();
    }
}
