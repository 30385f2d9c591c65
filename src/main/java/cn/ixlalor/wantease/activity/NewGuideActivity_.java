/*
 * Subclass of NewGuideActivity that binds its views and click handling. onCreate installs this
 * instance's notifier, registers this object on it, runs the parent's onCreate and restores the
 * earlier notifier before inflating the layout. Inflating fires the notifier, and onViewChanged
 * assigns the title, content, indicator, video and pager fields, wires the enter button and calls
 * afterViews. The nested builder creates the intent that opens this screen from a context or a
 * fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.CustomVideoView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewGuideActivity_
        extends NewGuideActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Collects the listeners registered while it is current; each setContentView overload fires
     * it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static GuideIntentBuilder intent(Context paramContext) {
        return new GuideIntentBuilder(paramContext);
    }

    public static GuideIntentBuilder intent(Fragment paramFragment) {
        return new GuideIntentBuilder(paramFragment);
    }

    public static GuideIntentBuilder intent(android.support.v4.app.Fragment paramFragment) {
        return new GuideIntentBuilder(paramFragment);
    }

    /**
     * The bundle is not read; the call only registers this activity on whichever notifier is
     * current, which onCreate has just set.
     */
    private void registerListener(Bundle paramBundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Below SDK 5, key code 4 with no repeat calls onBackPressed first; the event always goes on
     * to super.
     */
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    public void onCreate(Bundle paramBundle) {
        // The swap must surround registerListener and super.onCreate, so the listener lands on
        // this instance's notifier and the prior one is restored.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        registerListener(paramBundle);
        super.onCreate(paramBundle);
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
        setContentView(R.layout.activity_guide_new);
    }

    /**
     * The parent's afterViews uses titleView, contentView, indicatorLayout and viewPager directly,
     * so these ids must exist in the layout or setup fails on a null field.
     */
    public void onViewChanged(HasViews paramHasViews) {
        this.titleView = ((TextView) paramHasViews.findViewById(R.id.tv_title));
        this.contentView = ((TextView) paramHasViews.findViewById(R.id.tv_content));
        this.indicatorLayout = ((LinearLayout) paramHasViews.findViewById(R.id.ll_indicatorLayout));
        this.videoView = ((CustomVideoView) paramHasViews.findViewById(R.id.videoview));
        this.viewPager = ((ViewPager) paramHasViews.findViewById(R.id.vp_guide));
        Object localObject = paramHasViews.findViewById(R.id.iv_get_into);
        // The enter button gets its listener only if the layout has it.
        if (localObject != null) {
            ((View) localObject).setOnClickListener(new GuideClickListener(this));
        }
        // Runs after all fields are assigned, which starts the video, the pager and the timer.
        afterViews();
    }

    /**
     * Calls super first so the view tree exists when onViewChanged looks the ids up.
     */
    public void setContentView(int paramInt) {
        super.setContentView(paramInt);
        this.notifier.notifyViewChanged(this);
    }

    public void setContentView(View paramView) {
        super.setContentView(paramView);
        this.notifier.notifyViewChanged(this);
    }

    public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams) {
        super.setContentView(paramView, paramLayoutParams);
        this.notifier.notifyViewChanged(this);
    }

    /**
     * Carries the launching context, and the fragment when it is built from one, for
     * startForResult.
     */
    public static class GuideIntentBuilder
            extends ActivityIntentBuilder<GuideIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public GuideIntentBuilder(Context paramContext) {
            super(paramContext, NewGuideActivity_.class);
        }

        public GuideIntentBuilder(Fragment paramFragment) {
            super(paramFragment.getActivity(), NewGuideActivity_.class);
            this.fragment = paramFragment;
        }

        public GuideIntentBuilder(android.support.v4.app.Fragment paramFragment) {
            super(paramFragment.getActivity(), NewGuideActivity_.class);
            this.supportFragment = paramFragment;
        }

        /**
         * Launches from the support fragment, then the platform fragment, then an activity
         * context. Options go along only on SDK 16 and above, and not on the support fragment
         * path. A context that is not an activity falls back to startActivity, so the request code
         * is dropped.
         */
        public void startForResult(int paramInt) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, paramInt);
            } else if (this.fragment != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    this.fragment.startActivityForResult(this.intent, paramInt, this.lastOptions);
                } else {
                    this.fragment.startActivityForResult(this.intent, paramInt);
                }
            } else if ((this.context instanceof Activity)) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, paramInt, this.lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
        }
    }
}
