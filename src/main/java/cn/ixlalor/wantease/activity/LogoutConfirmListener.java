package cn.ixlalor.wantease.activity;

import android.content.DialogInterface;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import de.greenrobot.event.EventBus;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final NewPersonalCenterActivity activity;

    LogoutConfirmListener(NewPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Set before finishing so the activity can tell that a logout happened.
        activity.loggedOut = true;
        // Cleared before the refresh events are posted, so listeners that read the user right away
        // see the logged-out state.
        UserPrefs.clearUser(activity);
        EventBus.getDefault().post(new Event.RefreshHome());
        EventBus.getDefault().post(new Event.RefreshProBrand());
        // Result 4 tells the caller that the user logged out.
        activity.setResult(4);
        activity.finish();
    }
}
