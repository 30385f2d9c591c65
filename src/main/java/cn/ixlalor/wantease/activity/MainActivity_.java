/*
 * Subclass that fills in MainActivity's tab views, clicks and launch intents. onCreate swaps in
 * its own OnViewChangedNotifier, registers itself, restores the previous notifier after
 * super.onCreate, and then sets activity_main. Each setContentView overload triggers
 * onViewChanged, which looks up the eleven views and gives a listener to each of the five tab
 * frames it finds. IntentBuilder starts MainActivity_ from a Context, a platform Fragment or a
 * support Fragment.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views and clicks after the layout is set, then calls afterViews.
 */
public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Registers on whichever notifier is current; onCreate has already swapped in
     * onViewChangedNotifier_, so this must run after that swap.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs MainActivity.onCreate, which prepares the tab fragments before the
        // layout set below leads to selectTab(0).
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static MainActivity_.IntentBuilder intent(Context context) {
        return new MainActivity_.IntentBuilder(context);
    }

    public static MainActivity_.IntentBuilder intent(Fragment fragment) {
        return new MainActivity_.IntentBuilder(fragment);
    }

    public static MainActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below API level 5 the first back press goes to onBackPressed by hand; every key
                // then falls through to MainActivity.onKeyDown, which handles back on its own.
                if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Tab frames come from the fl_ ids and icons from the iv_ ids; the click ids listed in
        // MainActivity refer to these same frames.
        artCircleTab = ((FrameLayout) hasViews.findViewById(R.id.fl_art_circle));
        homeIcon = ((ImageView) hasViews.findViewById(R.id.iv_home));
        discoverIcon = ((ImageView) hasViews.findViewById(R.id.iv_discover));
        promisingIcon = ((ImageView) hasViews.findViewById(R.id.iv_promising));
        homeTab = ((FrameLayout) hasViews.findViewById(R.id.fl_home));
        photoTab = ((FrameLayout) hasViews.findViewById(R.id.fl_photo));
        photoIcon = ((ImageView) hasViews.findViewById(R.id.iv_photo));
        artCircleIcon = ((ImageView) hasViews.findViewById(R.id.iv_art_circle));
        discoverTab = ((FrameLayout) hasViews.findViewById(R.id.fl_discover));
        mineTab = ((FrameLayout) hasViews.findViewById(R.id.fl_mine));
        mineIcon = ((ImageView) hasViews.findViewById(R.id.iv_mine));
        // Each frame that was found gets its own listener instance; a frame that is null gets
        // none.
        if (homeTab!= null) {
            homeTab.setOnClickListener(new MainClickListener1(this));
        }
        if (discoverTab!= null) {
            discoverTab.setOnClickListener(new MainClickListener2(this));
        }
        if (photoTab!= null) {
            photoTab.setOnClickListener(new MainClickListener3(this));
        }
        if (artCircleTab!= null) {
            artCircleTab.setOnClickListener(new MainClickListener4(this));
        }
        if (mineTab!= null) {
            mineTab.setOnClickListener(new MainClickListener5(this));
        }
        // Runs after all views and listeners are set, so the selectTab(0) call in afterViews can
        // mark the home tab and its icon.
        afterViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<MainActivity_.IntentBuilder> {

        /**
         * The constructor used sets at most one of these; startForResult checks the support
         * fragment first.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;


        public IntentBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context for the intent.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Only Jelly Bean and later accept the options bundle here; older versions
                    // start without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context receives the result through ActivityCompat; any other
                    // context only starts the activity, and requestCode goes unused.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
