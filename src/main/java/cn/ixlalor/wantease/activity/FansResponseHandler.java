/*
 * Loads the fan list for FansActivity. onStart clears fansLoaded. onSuccess2 parses a
 * ConcernFriendResponse, and on code 200 with non-null data it sets fansLoaded and appends the
 * entries to activity.fans. onFinish refreshes the adapter only when that flag is set.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ConcernFriendResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FansResponseHandler extends ApiCallback {
    final FansActivity activity;

    FansResponseHandler(FansActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.fansLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            ConcernFriendResponse friendResponse = JsonUtils.fromJson(content, ConcernFriendResponse.class);
            if (friendResponse.getDatas() != null) {
                if (friendResponse.getCode() == 200) {
                    activity.fansLoaded = true;
                    // Entries are appended rather than replacing the list, so each successful
                    // reply adds to what fans already holds.
                    activity.fans.addAll(friendResponse.getDatas());
                } else {
                    if (friendResponse.getCode() == 400) {
                        // Code 400 shows the network-error string; other codes other than 200 show
                        // nothing, and fansLoaded stays false.
                        ToastUtils.showShort(activity.getString(R.string.network_error));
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
        if (activity.fansLoaded) {
            activity.refreshAdapter();
        }
    }
}
