/*
 * Loads the friend list for FriendActivity. onSuccess2 appends the entries from a code-200 reply
 * to activity.friends and marks the activity as loaded, and onFinish refreshes the list only when
 * that happened. The loaded flag is cleared in onStart, so each request decides on its own.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ConcernFriendResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FriendListHandler extends ApiCallback {
    final FriendActivity activity;

    FriendListHandler(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            ConcernFriendResponse response = JsonUtils
                    .fromJson(s, ConcernFriendResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    activity.loaded = true;
                    // Entries are appended to whatever friends already holds; this handler never
                    // clears it.
                    activity.friends.addAll(response.getDatas());
                } else if (response.getCode() == 400) {
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged and leaves loaded false, so the list is not
            // refreshed.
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
        if (activity.loaded) {
            activity.refreshList();
        }
    }
}
