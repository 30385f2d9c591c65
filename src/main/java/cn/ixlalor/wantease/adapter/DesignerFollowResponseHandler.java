/*
 * Handles the reply to a follow-store request and keeps its result in the adapter's shared
 * followed flag. onStart clears the flag. onSuccess2 sets it only for a code-200 reply whose datas
 * is non-null and equal to "1" and which has no login field. onFinish then either shows the
 * success toast or calls the adapter's unfollow for the same position.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class DesignerFollowResponseHandler extends ApiCallback {
    final DesignerHomeAdapter adapter;
    final int position;

    DesignerFollowResponseHandler(DesignerHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.followed = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            StringDataResponse response = JsonUtils.fromJson(responseString, StringDataResponse.class);
            if (response.getDatas() != null) {
                String result = response.getDatas();
                if (response.getCode() == 200) {
                    // A login field in the reply starts the re-login screen and leaves followed
                    // false, so onFinish still goes on to unfollow.
                    if (response.getLogin() != null) {
                        ReLoginActivity_.intent(adapter.context).start();
                    } else if (result.equals("1")) {
                        adapter.followed = true;
                    }
                }
            }
        } catch (Exception e) {
            // A reply that cannot be parsed or read lands here and also leaves followed false.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Network failures only show a toast here; followed keeps the false value set in onStart.
        ToastUtils.showShort(adapter.context.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (adapter.followed) {
            ToastUtils.showShort(adapter.context.getString(R.string.text_follow_success));
        } else {
            adapter.unfollow(position);
        }
    }
}
