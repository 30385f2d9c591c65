/*
 * Extends ForgetPswActivity to supply the view binding its annotations ask for. onCreate inflates
 * activity_forget_psw, and the resulting change notice does three things. It assigns the three
 * edit texts, the checkbox and getCodeText, attaches click listeners to the iv_blck, tv_get_code
 * and tv_ok views, and then calls afterViews. The static intent methods return a builder that
 * launches this class from a context or from either kind of fragment; it carries no extras of its
 * own.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetPswActivity_
    extends ForgetPswActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the registration made in init_.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier around init_ and super.onCreate so listener
        // registrations land on it, then restores the earlier one before the layout is inflated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last; this fires onViewChanged, which binds the fields and calls afterViews.
        setContentView(cn.ixlalor.wantease.R.layout.activity_forget_psw);
    }

    /**
     * Only registers the listener; nothing from the intent or savedInstanceState is used.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload rebinds the views and calls afterViews again, which
        // adds a second set of text watchers.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static ForgetPswActivity_.ForgetPswIntentBuilder intent(Context context) {
        return new ForgetPswActivity_.ForgetPswIntentBuilder(context);
    }

    public static ForgetPswActivity_.ForgetPswIntentBuilder intent(Fragment supportFragment) {
        return new ForgetPswActivity_.ForgetPswIntentBuilder(supportFragment);
    }

    public static ForgetPswActivity_.ForgetPswIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new ForgetPswActivity_.ForgetPswIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean _superResult;
        // Below SDK 5 the first back press (repeat count 0) calls onBackPressed before the key
        // also goes to super.onKeyDown. From SDK 5 on, the key goes only to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((KeyEvent.KEYCODE_BACK == keyCode)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
            _superResult = super.onKeyDown(keyCode, event);
        } else {
            _superResult = super.onKeyDown(keyCode, event);
        }
        return _superResult;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts apply to the lookups directly, so an id missing from the layout leaves that field
        // null. The layout must therefore hold every id, since afterViews dereferences pswCheckBox
        // and the three edit texts.
        usernameEdit = ((EditText) hasViews.findViewById(cn.ixlalor.wantease.R.id.et_username));
        pswCheckBox = ((CheckBox) hasViews.findViewById(cn.ixlalor.wantease.R.id.cb_psw_v));
        verifyCodeEdit = ((EditText) hasViews.findViewById(cn.ixlalor.wantease.R.id.et_verify_code));
        passwordEdit = ((EditText) hasViews.findViewById(cn.ixlalor.wantease.R.id.et_password));
        getCodeText = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_get_code));
        View view_iv_blck = hasViews.findViewById(cn.ixlalor.wantease.R.id.iv_blck);
        if (view_iv_blck!= null) {
            view_iv_blck.setOnClickListener(new ForgetPswFirstClickListener(this));
        }
        // getCodeText is both a bound field and a click target, so this null check doubles as the
        // listener guard.
        if (getCodeText!= null) {
            getCodeText.setOnClickListener(new ForgetPswSecondClickListener(this));
        }
        View view_tv_ok = hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_ok);
        if (view_tv_ok!= null) {
            view_tv_ok.setOnClickListener(new ForgetPswThirdClickListener(this));
        }
        // Runs after all fields are bound, since bindListeners uses them.
        afterViews();
    }

    /**
     * Builder with no extra setters; the target class is fixed to ForgetPswActivity_.
     */
    public static class ForgetPswIntentBuilder
        extends ActivityIntentBuilder<ForgetPswActivity_.ForgetPswIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentV4;

        public ForgetPswIntentBuilder(Context context) {
            super(context, ForgetPswActivity_.class);
        }

        public ForgetPswIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context; keeping the fragment lets
            // startForResult return the result to it.
            super(fragment.getActivity(), ForgetPswActivity_.class);
            this.fragment = fragment;
        }

        public ForgetPswIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ForgetPswActivity_.class);
            fragmentV4 = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Picks the launcher in order: a support fragment (options ignored), then a platform
            // fragment (options only from Jelly Bean on), then an Activity via ActivityCompat with
            // options. Otherwise it uses plain Context.startActivity, which cannot deliver a
            // result, so the request code is lost.
            if (fragmentV4 != null) {
                fragmentV4.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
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
