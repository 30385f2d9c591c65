/*
 * Loads data for OneMpfActivity: onStart clears the loaded flag, and onSuccess2 parses a
 * OneMpfResponse, stores its datas on the activity and sets loaded only for code 200 with no
 * error. onFinish calls showStatistics only when loaded is set. Error texts are toasted for a 200
 * reply that carries an error and for 400.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.OneMpfResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class OneMpfResponseHandler extends ApiCallback {
    final OneMpfActivity activity;

    OneMpfResponseHandler(OneMpfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared at the start so that an earlier successful load cannot make onFinish show
        // statistics for this request.
        activity.loaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            OneMpfResponse response = JsonUtils.fromJson(s, OneMpfResponse.class);
            if (response.getDatas() != null) {
                // Stored before the code check so that the 400 branch can show the error text from
                // the same object.
                activity.oneMpf = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.oneMpf.getError() != null)
                        ToastUtils.showShort(activity.oneMpf.getError());
                    else
                        activity.loaded = true;
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.oneMpf.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors and null datas are printed and not rethrown, so loaded stays false.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.loaded)
            activity.showStatistics();
    }
}
