/*
 * Handles the reply to an unfollow-store request and keeps its result in the adapter's shared
 * deleted flag. onStart clears the flag, onSuccess2 sets it for a code-200 reply with non-null
 * datas and no login field, and onFinish shows a success or a failure toast based on it.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class DesignerUnfollowResponseHandler extends ApiCallback {
    final DesignerHomeAdapter adapter;

    DesignerUnfollowResponseHandler(DesignerHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.deleted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            StringDataResponse response = JsonUtils.fromJson(responseString, StringDataResponse.class);
            if (response.getDatas() != null) {
                String result = response.getDatas();
                if (response.getCode() == 200) {
                    // A login field opens the re-login screen and leaves deleted false, so the
                    // failure toast is chosen in onFinish.
                    if (response.getLogin() != null) {
                        ReLoginActivity_.intent(adapter.context).start();
                    } else {
                        // Unlike the follow handler, this one does not check the value of datas;
                        // any non-null datas with code 200 counts as success.
                        adapter.deleted = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.showShort(adapter.context.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (adapter.deleted) {
            ToastUtils.showShort(adapter.context.getString(R.string.text_del_success));
        } else {
            ToastUtils.showShort(adapter.context.getString(R.string.text_del_fail));
        }
    }
}
