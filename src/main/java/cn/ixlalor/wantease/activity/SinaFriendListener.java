/*
 * Receives the Sina friend list requested after authorization. On completion it appends the entry
 * stored under "friend" to activity.umFriends and calls loadFriends. It then posts
 * SinaFriendRunnable through runOnUiThread to refresh the adapter. Error and cancel each show a
 * toast.
 */
package cn.ixlalor.wantease.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.view.UMFriendListener;

import java.util.ArrayList;
import java.util.Map;

class SinaFriendListener implements UMFriendListener {

    final SinaFriendActivity activity;

    SinaFriendListener(SinaFriendActivity sinaFriendActivity) {
        this.activity = sinaFriendActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, Object> map) {
        // A null map adds nothing and skips the follow-up calls.
        if (map != null) {
            try {
                // A "friend" entry of another type fails the cast, and a missing entry makes
                // addAll throw; either way the error is only logged and the later calls are
                // skipped.
                activity.umFriends.addAll((ArrayList) map.get("friend"));
                activity.loadFriends();
                // The adapter refresh goes through runOnUiThread, so it touches views on the UI
                // thread.
                activity.runOnUiThread(new SinaFriendRunnable(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "get fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int i) {
        Toast.makeText(activity.getApplicationContext(), "get cancel", Toast.LENGTH_SHORT).show();
    }
}
