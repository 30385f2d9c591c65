package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.view.UMFriendListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's sign-in API. No sign-in service can be reached here: a
 * sign-in, profile or friend-list request reports that the user cancelled, unless a test has set
 * the account (or the friends) that it returns with setAccount / setFriends.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);
    private static List<UMFriend> friends;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests: the data that sign-in and profile requests for the platform return; null clears it. */
    public static void setAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, data);
        }
    }

    /** For tests: the friends that friend-list requests return; null clears them. */
    public static void setFriends(List<UMFriend> list) {
        friends = list;
    }

    /** Sign-in (action 0, authorize). */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 0, listener);
    }

    /** Profile of the signed-in account (action 2, get profile). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 2, listener);
    }

    public void getFriend(Activity activity, SHARE_MEDIA platform, UMFriendListener listener) {
        if (friends == null || !accounts.containsKey(platform)) {
            listener.onCancel(platform, 0);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("friend", new ArrayList<>(friends));
        listener.onComplete(platform, 0, data);
    }

    /** The real SDK takes the result of its sign-in screen here; this one opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Answers before the call returns; the real SDK answers later, after its sign-in screen or
     * request.
     */
    private static void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> account = accounts.get(platform);
        if (account == null) {
            listener.onCancel(platform, action);
        } else {
            listener.onComplete(platform, action, new HashMap<>(account));
        }
    }
}
