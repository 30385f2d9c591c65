/*
 * Loads message counts for MessageBoxActivity and shows them as two number badges. onStart clears
 * hasLoaded, and onSuccess2 copies two counts from the reply and sets hasLoaded. onFinish updates
 * systemNumView and friendNumView only when hasLoaded is set. After a failed or unparsable
 * request, the badges keep their previous state.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.MessageBoxResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class MessageBoxLoadCallback extends ApiCallback {

    final MessageBoxActivity activity;

    MessageBoxLoadCallback(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.hasLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            MessageBoxResponse response = JsonUtils.fromJson(content, MessageBoxResponse.class);
            if (response.getDatas() != null) {
                // No response code is checked here: any reply with datas counts as loaded.
                activity.hasLoaded =true;
                activity.friendCount = response.getDatas().getSystem_count();
                activity.systemCount = response.getDatas().getServies_count();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.hasLoaded) {
            // For each badge, a count of 0 hides it, and any other count, such as 3, is written as
            // "3" and made visible.
            if (activity.friendCount == 0) {
                activity.systemNumView.setVisibility(View.GONE);
            } else {
                TextViewUtils.setTextSafely(activity.systemNumView, String.valueOf(activity.friendCount));
                activity.systemNumView.setVisibility(View.VISIBLE);
            }
            if (activity.systemCount == 0) {
                activity.friendNumView.setVisibility(View.GONE);
            } else {
                activity.friendNumView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(activity.friendNumView, String.valueOf(activity.systemCount));
            }
        }
    }
}
