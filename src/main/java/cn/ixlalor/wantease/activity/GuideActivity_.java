/*
 * Subclass of GuideActivity that carries out its annotations. After a layout is set, it finds the
 * pager, the indicator layout and the two text views by id, then calls afterViews. onCreate swaps
 * in this instance's OnViewChangedNotifier while super.onCreate runs, registers itself on it, and
 * restores the previous notifier afterwards. Every setContentView override fires that notifier,
 * which is what triggers onViewChanged. The static intent methods return a builder that launches
 * this class from a Context, a platform Fragment or a support Fragment; no extras are read or set.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_
    extends GuideActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, which is restored right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, so afterViews runs inside onCreate after super.onCreate
        // has finished.
        setContentView(R.layout.activity_guide);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling setContentView again would rerun onViewChanged and afterViews, and therefore
        // initPages, which inflates new pages and adds another page-change listener.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static GuideActivityBuilder intent(Context context) {
        return new GuideActivityBuilder(context);
    }

    public static GuideActivityBuilder intent(android.app.Fragment fragment) {
        return new GuideActivityBuilder(fragment);
    }

    public static GuideActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new GuideActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only below platform level 5, where the framework does not route the back key to
        // onBackPressed, and only on a non-repeated press. super.onKeyDown still runs afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id; a layout missing one leaves a null field, which
        // afterViews then uses.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp_guide));
        contentView = ((TextView) hasViews.findViewById(R.id.tv_content));
        indicatorLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_indicatorLayout));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        // Called after all four fields are set, since afterViews sizes viewPager and initPages
        // fills indicatorLayout and both text views.
        afterViews();
    }

    public static class GuideActivityBuilder
        extends ActivityIntentBuilder<GuideActivityBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public GuideActivityBuilder(Context context) {
            super(context, GuideActivity_.class);
        }

        public GuideActivityBuilder(Fragment fragment) {
            // The fragment must be attached, since getActivity() provides the context.
            super(fragment.getActivity(), GuideActivity_.class);
            fragment_ = fragment;
        }

        public GuideActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GuideActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of choice: support fragment, platform fragment, then an Activity context, so
            // the result returns to the caller that started it. lastOptions goes along on Jelly
            // Bean and later. A non-Activity Context falls back to startActivity, where
            // requestCode is not used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
