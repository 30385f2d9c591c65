package cn.ixlalor.wantease.activity;

import android.content.DialogInterface;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import de.greenrobot.event.EventBus;

/**
 * Dialog button listener.
 */
class PersonalCenterLogoutConfirmListener implements DialogInterface.OnClickListener {

    private final PersonalCenterActivity activity;

    PersonalCenterLogoutConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user is cleared before the refresh events are posted, so other screens reload for
        // the logged-out state.
        UserPrefs.clearUser(activity);
        EventBus.getDefault().post(new Event.RefreshHome());
        EventBus.getDefault().post(new Event.RefreshProBrand());
        // Result code 4 tells the caller that a logout happened.
        activity.setResult(4);
        activity.finish();
    }
}
