/*
 * Fetches the member's existing friendships for SinaFriendActivity. onSuccess2 appends the
 * returned list to activity.friendShips and sets friendshipsLoaded only for code 200 with at least
 * one entry. Code 400 and request failure both show a data error toast. onFinish posts
 * SinaFriendAdapterRunnable to the UI thread, and that runnable rebuilds both friend lists based
 * on the flag.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.response.FriendShipResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class SinaFriendShipHandler extends ApiCallback {

    final SinaFriendActivity activity;

    SinaFriendShipHandler(SinaFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset for each request, so the rebuild after this request sees only this reply's result.
        activity.friendshipsLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            FriendShipResponse response = JsonUtils.fromJson(responseString, FriendShipResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    // An empty list leaves the flag false, so existing friends are not removed
                    // from the Sina list.
                    if (response.getDatas().size() > 0) {
                        activity.friendshipsLoaded = true;
                        activity.friendShips.addAll(response.getDatas());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.getString(R.string.data_error));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.showShort(activity.getString(R.string.data_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // Runs on success and failure alike, so both lists are rebuilt even when nothing loaded.
        activity.runOnUiThread(new SinaFriendAdapterRunnable(this));
    }
}
