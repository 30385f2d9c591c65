/*
 * Shows a fullscreen splash image and plays an animation on it; when the animation ends, it posts
 * a delayed message to a handler whose callback decides what happens next. While the views are
 * being set up, it compares the stored app version code with the installed one. After an upgrade,
 * it clears the shown flags of the in-app guides.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.AppVersionUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@EActivity(R.layout.activity_welcome)
@Fullscreen
public class WelcomeActivity extends BaseActivity implements Animation.AnimationListener{

	@ViewById ImageView welcomeImageView;
	
	@AnimationRes
	Animation welcomeAnimation;
	
	/**
	 * The callback is given this activity. onAnimationEnd is the only place here that sends it a
	 * message.
	 */
	private Handler handler = new Handler(new WelcomeHandlerCallback(this));
	
	@AfterViews
	void afterViews(){
		setupAnimation();
		int currentVersionCode = AppVersionUtils.getVersionCode(WelcomeActivity.this);
		int storedVersionCode = UserPrefs.getVersionCode(WelcomeActivity.this);
		// Example: stored 3 and installed 4 stores 4 and resets all four guide flags, so the
		// guides appear again. Equal codes change nothing, so the reset happens once per upgrade.
		if (storedVersionCode < currentVersionCode) {
			UserPrefs.setVersionCode(WelcomeActivity.this, currentVersionCode);
			UserPrefs.setGuideShown(WelcomeActivity.this, false);
			UserPrefs.setHomeGuideShown(WelcomeActivity.this, false);
			UserPrefs.setGoodDetailGuideShown(WelcomeActivity.this, false);
			UserPrefs.setPhotoGuideShown(WelcomeActivity.this, false);
		}
	}
	
	private void setupAnimation() {
		//Setup Animation
		
		welcomeImageView.setImageResource(R.mipmap.welcome);
        welcomeAnimation.setFillEnabled(true);
        // Fill-after keeps the final animation frame on screen during the one-second wait instead
        // of returning to the start state.
        welcomeAnimation.setFillAfter(true);
        welcomeImageView.setAnimation(welcomeAnimation);
        // Without this listener onAnimationEnd would never run, and no message would be sent.
        welcomeAnimation.setAnimationListener(this);
	}

	
	/**
	 * disable start back
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {		
		return false;
	};

	@Override
    public void onAnimationEnd(Animation animation) { 
		// Message 1 arrives one second after the animation finishes, on the thread that created
		// the handler when the activity was constructed.
		handler.sendEmptyMessageDelayed(1, 1000);
    }

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	
	
}
