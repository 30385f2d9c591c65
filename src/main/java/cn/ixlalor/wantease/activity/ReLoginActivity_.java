/*
 * Fills in ReLoginActivity's view fields, click handlers and backType extra, and provides a
 * builder for launching it. onCreate installs this object's OnViewChangedNotifier while init_
 * registers the activity and injects extras, and restores the previous notifier after
 * super.onCreate before setting the layout. Each setContentView override notifies the instance
 * notifier, which calls onViewChanged. onViewChanged binds the two edit texts and the checkbox,
 * attaches a listener to each of the seven clickable views that exist, and ends with afterViews.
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
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReLoginActivity_
    extends ReLoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same key that injectExtras_ and withBackType use as literals; keep them in step.
     */
    public final static String BACK_TYPE_KEY = "backType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the notifier current at that moment, so this one is
        // installed first and the returned one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // backType is already read from the intent, so the base class sees it during its onCreate.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, which triggers onViewChanged and then
        // afterViews.
        setContentView(R.layout.activity_re_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectExtras_();
    }

    /**
     * Notifies after laying out so the views exist when onViewChanged looks them up; a later call
     * rebinds all fields and runs afterViews again.
     */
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

    /**
     * Used as intent(this).withBackType(type).start(); the fragment overloads route startForResult
     * through that fragment.
     */
    public static ReLoginIntentBuilder intent(Context context) {
        return new ReLoginIntentBuilder(context);
    }

    public static ReLoginIntentBuilder intent(Fragment fragment) {
        return new ReLoginIntentBuilder(fragment);
    }

    public static ReLoginIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ReLoginIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Handles back only below SDK level 5, where the platform does not call
                // onBackPressed, and only for a non-repeated press; super.onKeyDown still runs
                // afterwards.
                if ((SdkVersionHelper.getSdkInt()< 5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; the views below get listeners only when found.
        etPassword = ((EditText) hasViews.findViewById(R.id.et_code));
        cbPasswordVisible = ((CheckBox) hasViews.findViewById(R.id.cb_psw_v));
        etPhone = ((EditText) hasViews.findViewById(R.id.et_phone));
        // Each clickable view gets its own listener instance holding this activity, and none is
        // stored in a field.
        View view_ivWeixin = hasViews.findViewById(R.id.iv_weixin);
        if (view_ivWeixin!= null) {
            view_ivWeixin.setOnClickListener(new ReLoginClickListenerFirst(this));
        }
        View view_ivSina = hasViews.findViewById(R.id.iv_sina);
        if (view_ivSina!= null) {
            view_ivSina.setOnClickListener(new ReLoginClickListenerSecond(this));
        }
        View view_ivQq = hasViews.findViewById(R.id.iv_qq);
        if (view_ivQq!= null) {
            view_ivQq.setOnClickListener(new ReLoginClickListenerThird(this));
        }
        View view_tvNext = hasViews.findViewById(R.id.tv_next);
        if (view_tvNext!= null) {
            view_tvNext.setOnClickListener(new ReLoginClickListenerFourth(this));
        }
        View view_tvRegister = hasViews.findViewById(R.id.tv_register);
        if (view_tvRegister!= null) {
            view_tvRegister.setOnClickListener(new ReLoginClickListenerFifth(this));
        }
        View view_ivBack = hasViews.findViewById(R.id.iv_back);
        if (view_ivBack!= null) {
            view_ivBack.setOnClickListener(new ReLoginClickListenerSixth(this));
        }
        View view_tvForget = hasViews.findViewById(R.id.tv_forget);
        if (view_tvForget!= null) {
            view_tvForget.setOnClickListener(new ReLoginClickListenerSeventh(this));
        }
        // Called after cbPasswordVisible is bound, because afterViews puts a listener on
        // it without a null check.
        this.afterViews();
    }

    private void injectExtras_() {
        // Only a present key overwrites backType; otherwise it keeps its current value, which on a
        // first launch is the int default 0.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("backType")) {
                backType = extras_.getInt("backType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads backType from a replacing intent; an intent without the key leaves the old
        // value.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class ReLoginIntentBuilder
        extends ActivityIntentBuilder<ReLoginIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public ReLoginIntentBuilder(Context context) {
            super(context, ReLoginActivity_.class);
        }

        public ReLoginIntentBuilder(Fragment fragment) {
            // getActivity() is null for a detached fragment, leaving the builder with no context.
            super(fragment.getActivity(), ReLoginActivity_.class);
            this.fragment = fragment;
        }

        public ReLoginIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ReLoginActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Order of preference is support fragment, framework fragment, then context; an Activity
         * context gets the result through ActivityCompat, while any other context only starts the
         * activity and the request code is lost. Launch options go with the framework fragment and
         * a plain context only from JELLY_BEAN on, and never with the support fragment.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

        /**
         * Stored under "backType", which injectExtras_ reads back with getInt.
         */
        public ReLoginIntentBuilder withBackType(int backType) {
            return super.extra("backType", backType);
        }
    }

}
