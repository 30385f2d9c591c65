/*
 * Concrete subclass of SplashActivity that binds its four views and builds intents that start it.
 * onCreate installs this activity's notifier, registers with it and then sets the layout. Every
 * setContentView overload fires onViewChanged, which looks up the views and calls afterViews.
 * SplashActivityBuilder has no extras to set; it only chooses a launch path from its support
 * fragment, platform fragment or context.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity, fired by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so init_ registers with it, then
        // restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the four views before
        // afterViews uses them.
        setContentView(R.layout.activity_splash);
    }

    private void init_(Bundle savedInstanceState) {
        // Only registers for view changes. This activity reads no extras.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later call rebinds the views and runs afterViews again, which requests the welcome
        // data once more and sets new click listeners.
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

    public static SplashActivityBuilder intent(Context context) {
        return new SplashActivityBuilder(context);
    }

    public static SplashActivityBuilder intent(Fragment fragment) {
        return new SplashActivityBuilder(fragment);
    }

    public static SplashActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new SplashActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press is routed to onBackPressed here only on SDK levels below 5. The super
        // call reaches SplashActivity.onKeyDown, which returns false.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews calls methods on skipLayout and splashImage, so these ids must exist
        // in the layout.
        skipLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_splash_jump));
        // countdownText and splashLayout are not used by afterViews, so they may stay null if
        // their ids are missing.
        countdownText = ((TextView) hasViews.findViewById(R.id.splash_textview_time));
        splashLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_splash));
        splashImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sd_splash_jump));
        afterViews();
    }

    public static class SplashActivityBuilder
        extends ActivityIntentBuilder<SplashActivityBuilder>
    {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public SplashActivityBuilder(Context context) {
            super(context, SplashActivity_.class);
        }

        public SplashActivityBuilder(Fragment fragment) {
            // The fragment must be attached, since its getActivity() becomes the context.
            super(fragment.getActivity(), SplashActivity_.class);
            this.fragment = fragment;
        }

        public SplashActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is used before a platform fragment, and a platform fragment
            // before the context. Launch options are passed except through a support fragment or
            // before JELLY_BEAN. With a non-Activity context startActivity is used, so requestCode
            // is dropped and no result returns.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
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
