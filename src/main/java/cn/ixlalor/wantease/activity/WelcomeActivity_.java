/*
 * Subclass of WelcomeActivity that does the wiring its annotations ask for: it loads the animation
 * resource, sets the fullscreen window flag, inflates the layout, binds the image view and then
 * calls afterViews. During onCreate it installs its own OnViewChangedNotifier for a moment, so
 * that registering itself as a listener lands in that instance. Every setContentView variant then
 * notifies it, which runs onViewChanged. The nested builder creates intents for this class and
 * starts it from a context, a platform fragment or a support fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_
    extends WelcomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier whose only listener is this activity; it fires after each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The swap must come before initWindow registers the listener. The
        // previous notifier is restored after super.onCreate so other components keep theirs.
        // setContentView comes last, so the views exist when onViewChanged runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_welcome);
    }

    private void initWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded before the layout is set, so welcomeAnimation is non-null when afterViews calls
        // setupAnimation.
        welcomeAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged, so the views are rebound and afterViews runs again after each
        // content change.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WelcomeActivity_.WelcomeIntentBuilder intent(Context context) {
        return new WelcomeActivity_.WelcomeIntentBuilder(context);
    }

    public static WelcomeActivity_.WelcomeIntentBuilder intent(android.app.Fragment fragment) {
        return new WelcomeActivity_.WelcomeIntentBuilder(fragment);
    }

    public static WelcomeActivity_.WelcomeIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new WelcomeActivity_.WelcomeIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK versions below 5 is back turned into onBackPressed here. The return value
        // still comes from WelcomeActivity.onKeyDown, which always returns false.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews must follow this binding because setupAnimation uses welcomeImageView.
        welcomeImageView = ((ImageView) hasViews.findViewById(R.id.iv_welcome));
        afterViews();
    }

    public static class WelcomeIntentBuilder
        extends ActivityIntentBuilder<WelcomeActivity_.WelcomeIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WelcomeIntentBuilder(Context context) {
            super(context, WelcomeActivity_.class);
        }

        public WelcomeIntentBuilder(android.app.Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment must already be
            // attached when the builder is made.
            super(fragment.getActivity(), WelcomeActivity_.class);
            this.fragment = fragment;
        }

        public WelcomeIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WelcomeActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

    }

}
