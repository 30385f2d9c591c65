/*
 * Subclass that fills in the memberId extra and the view fields for UserInfoActivity, then runs
 * its afterViews. init_ registers this instance as the view listener and reads the "member_id"
 * extra, both before the parent onCreate. Setting the layout then fires onViewChanged, which binds
 * concernIcon and scrollView and calls afterViews. setIntent re-reads the extra.
 * UserInfoActivityBuilder.memberId writes the same key, so callers can pass the member through the
 * builder.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyPullToZoomScrollViewEx;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 个人中心用户详情
 */
public final class UserInfoActivity_ extends UserInfoActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Shared by injectExtras_ and the builder's memberId method; the two must match for the extra
     * to reach memberId.
     */
    public static final String MEMBER_ID_EXTRA = "member_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // memberId is injected before the parent onCreate, so it is already set when afterViews
        // later calls loadUserInfo.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and therefore afterViews, so the header is built and data loaded
        // only once the layout exists.
        setContentView(R.layout.activity_userinfo);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies listeners, so calling any of them again rebinds the fields and
        // runs afterViews again, rebuilding the header and reloading data.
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

    public static UserInfoActivity_.UserInfoActivityBuilder intent(Context context) {
        return new UserInfoActivity_.UserInfoActivityBuilder(context);
    }

    public static UserInfoActivity_.UserInfoActivityBuilder intent(Fragment fragment) {
        return new UserInfoActivity_.UserInfoActivityBuilder(fragment);
    }

    public static UserInfoActivity_.UserInfoActivityBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoActivity_.UserInfoActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are bound before afterViews, which needs scrollView at once; concernIcon is
        // later replaced inside setupHeader.
        this.concernIcon = (ImageView) hasViews.findViewById(R.id.iv_concern);
        this.scrollView = (MyPullToZoomScrollViewEx) hasViews.findViewById(R.id.scroll_view);
        afterViews();
    }

    private void injectExtras_() {
        // A missing bundle or key leaves memberId unchanged, which is null on a first start.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(MEMBER_ID_EXTRA)) {
            this.memberId = extras.getString(MEMBER_ID_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Only memberId is refreshed; the profile already on screen is not fetched again here.
        super.setIntent(intent);
        injectExtras_();
    }

    public static class UserInfoActivityBuilder extends ActivityIntentBuilder<UserInfoActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public UserInfoActivityBuilder(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public UserInfoActivityBuilder(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached.
            super(fragment.getActivity(), UserInfoActivity_.class);
            this.fragment = fragment;
        }

        public UserInfoActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment takes precedence, then a framework fragment, then the context;
            // only an Activity context can receive the result.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,
                            lastOptions);
                } else {
                    // Plain contexts start without a result, passing options only from JELLY_BEAN
                    // on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Stores the id under MEMBER_ID_EXTRA and returns the builder for chaining.
         */
        public UserInfoActivityBuilder memberId(String memberId) {
            return super.extra(MEMBER_ID_EXTRA, memberId);
        }
    }
}
