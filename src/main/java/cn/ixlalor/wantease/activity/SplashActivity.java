/*
 * Splash screen. afterViews creates the API client, requests welcome-page data through
 * fetchWelcomePage with a handler bound to this activity, and attaches click listeners to
 * skipLayout and splashImage. countdownHandler holds this activity, and onDestroy clears
 * everything queued on it. When a screen launched for result returns code 1 with isFinish or
 * isBack set, the splash opens MainActivity_ and finishes itself.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SplashData;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    private static final int CODE_ZERO = 0;
    private static final int CODE_ONE = 1;
    private static final int CODE_TWO = 2;
    private static final int CODE_THREE = 3;
    private static final int CODE_FOUR = 4;
    private static final int CODE_FIVE = 5;
    private static final int CODE_SIX = 6;

    SplashData splashData;
    private RemoteApiImpl api;
    @ViewById
    SimpleDraweeView splashImage;
    @ViewById
    TextView countdownText;
    @ViewById
    LinearLayout skipLayout;
    @ViewById
    RelativeLayout splashLayout;
    private boolean isFinishRequested = false;
    private boolean isBackRequested = false;
    long countdownSeconds = 5l;
    boolean autoJump = true;

    Handler countdownHandler = new SplashCountdownHandler(this);

    @AfterViews
    void afterViews() {
        api = new RemoteApiImpl();
        loadSplashData();
        skipLayout.setOnClickListener(new SplashClickListener(this));
        bindImageClick();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super.onKeyDown, so the Activity's own key
        // handling never runs from here. Only the SDK-below-5 branch in SplashActivity_ can reach
        // onBackPressed.
        return false;
    }

    private void loadSplashData() {
        api.fetchWelcomePage(this, new SplashInfoHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so none reaches this activity
        // after it is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public void bindImageClick() {
        splashImage.setOnClickListener(new SplashAdClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // data must be non-null whenever resultCode is 1. SpecialDetailActivity always sends
            // its resultIntent with that code.
            isFinishRequested = data.getBooleanExtra("isFinish", false);
            isBackRequested = data.getBooleanExtra("isBack", false);
            if (isFinishRequested || isBackRequested) {
                MainActivity_.intent(this).start();
                finish();
            }
        }
    }
}
