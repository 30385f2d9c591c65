/*
 * Subclass that binds the content view and back button declared on WYSendActivity and supplies
 * intent builders for starting it. onCreate makes this instance's notifier the current one and
 * registers itself as listener. It then runs the parent onCreate, restores the previous notifier
 * and sets the layout. Each setContentView overload notifies onViewChanged, which looks up
 * tv_content, routes ib_back clicks to onBackClicked and then runs afterViews. The static
 * intent(...) methods build launches from a Context, a framework Fragment or a support Fragment.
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
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WYSendActivity_ extends WYSendActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that receives the registration made in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes registerOnViewChangedListener in init_ attach to
        // this instance.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is restored so later registrations elsewhere do not reach this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view triggers onViewChanged, which binds views and calls
        // afterViews.
        setContentView(R.layout.activity_wysend);
    }

    private void init_(Bundle savedInstanceState) {
        // Must run before setContentView, or the first notification would find no listener.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the view changes, so bindings always refer to the current
        // hierarchy.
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

    public static WYSendActivity_.WYSendActivityBuilder intent(Context context) {
        return new WYSendActivity_.WYSendActivityBuilder(context);
    }

    public static WYSendActivity_.WYSendActivityBuilder intent(Fragment fragment) {
        return new WYSendActivity_.WYSendActivityBuilder(fragment);
    }

    public static WYSendActivity_.WYSendActivityBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new WYSendActivity_.WYSendActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first back press, ignoring repeats, is handled by hand through
        // onBackPressed before the event continues to the parent.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the id is absent, which would leave contentView null.
        contentView = (TextView) hasViews.findViewById(R.id.tv_content);
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        // The back button listener is attached only if the layout contains ib_back.
        if (view_ib_back != null) {
            view_ib_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WYSendActivity_.this.onBackClicked(view);
                }
            });
        }
        // Runs after binding on every notification, so afterViews always sees the current
        // contentView.
        afterViews();
    }

    /**
     * Builder whose intent targets WYSendActivity_; at most one of the fragment fields is set.
     */
    public static class WYSendActivityBuilder extends ActivityIntentBuilder<WYSendActivity_.WYSendActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public WYSendActivityBuilder(Context context) {
            super(context, WYSendActivity_.class);
        }

        public WYSendActivityBuilder(Fragment fragment) {
            // The fragment's activity is taken as the context, so the fragment must be attached.
            super(fragment.getActivity(), WYSendActivity_.class);
            this.fragment = fragment;
        }

        public WYSendActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WYSendActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go to a support fragment first, then a framework fragment, otherwise to the
            // context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                // The options bundle is passed to the fragment only from JELLY_BEAN on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // A non-Activity context falls back to startActivity, dropping the request code.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,
                            lastOptions);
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
