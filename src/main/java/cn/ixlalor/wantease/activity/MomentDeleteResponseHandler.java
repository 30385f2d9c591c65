/*
 * Handles the reply to deleting a moment from InspectionDetailActivity. onStart clears deleted.
 * onSuccess2 sets it only for code 200 with no error and shows the server's message. onFinish then
 * posts RefreshMine and closes the activity. Any error, parse failure or network failure leaves
 * the detail open.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.EditResultResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for deleting my own moment from the popup: shows the server's message and, on success,
 * refreshes the mine tab and closes the detail.
 */
class MomentDeleteResponseHandler extends ApiCallback {

    final InspectionDetailActivity activity;
    /**
     * Held on this handler rather than on the activity. It is reset in onStart, so each request
     * starts from false.
     */
    boolean deleted;

    MomentDeleteResponseHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        deleted = false;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers, final String s) {
        try {
            EditResultResponse response = JsonUtils.fromJson(s, EditResultResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    if (response.getDatas().getError() != null) {
                        ToastUtils.showShort(response.getDatas().getError());
                    } else {
                        deleted = true;
                        ToastUtils.showShort(response.getDatas().getMessage());
                    }
                } else if (response.getCode() == 400) {
                    // On a 400 reply the error from datas is shown, and deleted stays false.
                    ToastUtils.showShort(response.getDatas().getError());
                }
            }
        } catch (Exception e) {
            // An unparsable body is only logged, and the activity stays open.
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
        if (deleted) {
            // The event is posted before finish(), and both happen only after a confirmed delete.
            EventBus.getDefault().post(new Event.RefreshMine());
            activity.finish();
        }
    }
}
