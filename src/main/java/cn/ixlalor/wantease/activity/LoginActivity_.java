/*
 * Subclass of LoginActivity that the app launches in its place. It reads the backType extra into
 * the parent's field, binds the eight views the parent uses, routes clicks on eight ids to the
 * parent's onClick, and then calls afterViews. Extras are read in registerViewListener, before the
 * parent's onCreate runs, and again whenever setIntent replaces the intent. Every setContentView
 * overload fires this activity's notifier, so each content change repeats the binding and
 * afterViews. The nested builder targets this class, can set backType, and starts the intent from
 * a context, a framework fragment or a support fragment.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String BACK_TYPE = "backType";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, registerViewListener attaches the activity to it; the
        // previous notifier is restored once the parent's onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds views and calls
        // afterViews, which in turn binds the text listeners.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent installs the content. Calling setContentView
        // again re-runs afterViews, which adds another pair of text watchers to the inputs.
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

    public static LoginActivity_Builder intent(Context context) {
        return new LoginActivity_Builder(context);
    }

    public static LoginActivity_Builder intent(Fragment fragment) {
        return new LoginActivity_Builder(fragment);
    }

    public static LoginActivity_Builder intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_Builder(supportFragment);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read here, before the parent's onCreate, so backType already holds the
        // intent's value when the parent's lifecycle code runs.
        injectExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only platform levels below 5 take this branch; the key event is passed on to the parent
        // either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields must be bound before afterViews, since bindListeners dereferences
        // pswVisibleCheck and both inputs without null checks.
        usernameInput = ((EditText) hasViews.findViewById(R.id.et_username));
        agreementLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_agreement));
        forgetPswView = ((TextView) hasViews.findViewById(R.id.tv_forget_psw));
        nextButton = ((TextView) hasViews.findViewById(R.id.tv_ok_next));
        registerTab = ((TextView) hasViews.findViewById(R.id.tv_register));
        pswVisibleCheck = ((CheckBox) hasViews.findViewById(R.id.cb_psw_v));
        loginTab = ((TextView) hasViews.findViewById(R.id.tv_login));
        passwordInput = ((EditText) hasViews.findViewById(R.id.et_password));
        // The back, QQ, WeChat and Weibo views are looked up locally because the parent keeps no
        // field for them.
        View view_iv_blck = hasViews.findViewById(R.id.iv_blck);
        if (view_iv_blck!= null) {
            view_iv_blck.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        // Views that have a field reuse it here; a null field means the id is absent from the
        // layout, and no click listener is set.
        if (loginTab!= null) {
            loginTab.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        if (registerTab!= null) {
            registerTab.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        if (forgetPswView!= null) {
            forgetPswView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        View view_iv_qq = hasViews.findViewById(R.id.iv_qq);
        if (view_iv_qq!= null) {
            view_iv_qq.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        View view_iv_wechat = hasViews.findViewById(R.id.iv_wechat);
        if (view_iv_wechat!= null) {
            view_iv_wechat.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        View view_iv_weibo = hasViews.findViewById(R.id.iv_weibo);
        if (view_iv_weibo!= null) {
            view_iv_weibo.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onClick(view);
                }

            }
            );
        }
        afterViews();
    }

    private void injectExtras() {
        Bundle ___extras = getIntent().getExtras();
        // No extras, or no backType key, leaves backType at the parent's -1 default.
        if (___extras!= null) {
            if (___extras.containsKey(BACK_TYPE)) {
                // getInt returns 0 when the value stored under the key is not an int.
                backType = ___extras.getInt(BACK_TYPE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after setIntent keeps backType in step with the newest intent; only backType
        // is re-read, and the views are not rebound.
        injectExtras();
    }

    public static class LoginActivity_Builder
        extends ActivityIntentBuilder<LoginActivity_Builder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoginActivity_Builder(Context context) {
            super(context, LoginActivity_.class);
        }

        public LoginActivity_Builder(Fragment fragment) {
            // The fragment's host activity is the intent's context; the fragment is kept so
            // startForResult starts from it and the result returns there.
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public LoginActivity_Builder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The start source is chosen in this order: support fragment, framework fragment,
            // activity context, then any other context.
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
                        // ActivityCompat applies lastOptions where the platform supports them.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-activity context has no result to receive, so requestCode is
                            // not used on this path.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public LoginActivity_Builder backType(int backType) {
            // Stores the value under the same key that injectExtras reads; for example,
            // backType(2) makes the started activity's backType 2.
            return super.extra(BACK_TYPE, backType);
        }

    }

}
