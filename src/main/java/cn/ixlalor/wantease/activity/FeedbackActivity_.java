/*
 * Binds the feedback layout to the parent activity and offers an intent builder to open it.
 * onCreate makes this instance's notifier current, registers the activity on it, runs the parent's
 * onCreate, then restores the previous notifier. Setting the layout fires the notifier, which
 * calls onViewChanged to fill the input field, attach the back and submit listeners and call
 * afterViews. No intent extras are read, so the builder only chooses how to start the screen.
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
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so that onViewChanged runs against the new layout.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerViewListener adds its listener to whichever notifier is current, so it runs
        // between this swap and the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        // The parent's onCreate runs while this instance's notifier is still current.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and then afterViews.
        setContentView(R.layout.activity_feed_back);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        // Adds the listener to the notifier that onCreate made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires only after the view is set, so findViewById in onViewChanged searches
        // the new layout.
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

    public static FeedbackActivity_.FeedbackIntentBuilder intent(Context context) {
        return new FeedbackActivity_.FeedbackIntentBuilder(context);
    }

    public static FeedbackActivity_.FeedbackIntentBuilder intent(Fragment fragment) {
        return new FeedbackActivity_.FeedbackIntentBuilder(fragment);
    }

    public static FeedbackActivity_.FeedbackIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new FeedbackActivity_.FeedbackIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On versions below 5 a first back press calls onBackPressed here and is then still passed
        // to super, so both run.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout id et_message is bound to the field messageInput, which afterViews
        // then dereferences.
        messageInput = ((EditText) hasViews.findViewById(R.id.et_message));
        // Optional: if the layout has no ll_back view, no back listener is set.
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back!= null) {
            view_ll_back.setOnClickListener(new FeedbackClickListener(this));
        }
        View view_tv_submit = hasViews.findViewById(R.id.tv_submit);
        if (view_tv_submit!= null) {
            // The submit button gets its own listener, apart from the back row's.
            view_tv_submit.setOnClickListener(new FeedbackSecondClickListener(this));
        }
        // Must come after messageInput is assigned; if et_message were missing from the layout,
        // the field would be null here.
        afterViews();
    }

    public static class FeedbackIntentBuilder
        extends ActivityIntentBuilder<FeedbackActivity_.FeedbackIntentBuilder >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public FeedbackIntentBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public FeedbackIntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so the result can go
            // back to it.
            super(fragment.getActivity(), FeedbackActivity_.class);
            fragment_ = fragment;
        }

        public FeedbackIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FeedbackActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Support fragment wins, then framework fragment, then an Activity context. A plain
            // Context cannot return a result, so the request code is dropped and the intent is
            // just started, with options only from API 16.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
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
