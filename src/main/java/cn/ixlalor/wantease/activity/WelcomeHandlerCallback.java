/*
 * Picks the screen that follows the welcome screen when the handler message arrives. It opens the
 * guide if the guide has not been shown. Otherwise it opens MainActivity when no network is
 * available and SplashActivity when one is. The welcome activity is finished in every case.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.utils.NetworkUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class WelcomeHandlerCallback implements Handler.Callback {
    final WelcomeActivity activity;

    WelcomeHandlerCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (!UserPrefs.isGuideShown(this.activity)) {
            NewGuideActivity_.intent(this.activity).start();
        } else if (!NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
            MainActivity_.intent(this.activity).start();
        } else {
            SplashActivity_.intent(this.activity).start();
        }
        this.activity.finish();
        // Returning false means the Handler still passes the message on to its own handleMessage.
        return false;
    }
}
