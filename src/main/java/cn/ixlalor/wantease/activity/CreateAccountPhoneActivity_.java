/*
 * Adds extra injection, view binding and launch helpers on top of CreateAccountPhoneActivity.
 * init_ registers this activity on its own notifier and copies invite_mycode and backType out of
 * the launch intent before the superclass onCreate runs. As a result, both fields hold their
 * values before any view binding or afterViews. onViewChanged binds et_phone to phoneInput, hooks
 * the next and back views and then runs afterViews. setIntent copies the extras again from a
 * replacement intent, and the builder writes them under the same keys.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

public final class CreateAccountPhoneActivity_ extends CreateAccountPhoneActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Extra keys. They must match the literals used in injectExtras and in the builder setters;
     * the invite code travels as "invite_mycode", not under its field name.
     */
    public final static String BACK_TYPE_KEY = "backType";
    public final static String INVITE_CODE_KEY = "invite_mycode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registration in init_ lands on it. The
        // notifier returned here is put back right after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, which binds phoneInput and calls afterViews.
        setContentView(R.layout.acitivity_create_phone);
    }

    /**
     * Registers the listener first and then injects extras, both before the superclass onCreate,
     * so the fields are ready before any layout exists.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the superclass has installed the layout, so the lookups in onViewChanged find
        // the new views.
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
     * Launch helpers. For fragments, the builder's context is the fragment's activity and the
     * fragment is kept so results can return to it.
     */
    public static cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_ intent(Context context) {
        return new cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_(context);
    }

    public static cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_ intent(Fragment fragment) {
        return new cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_(fragment);
    }

    public static cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is not routed to onBackPressed, so the key on first
        // press is forwarded by hand.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The superclass still receives the event, even after the manual onBackPressed call.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned without a null check. validatePhone reads phoneInput directly, so the layout
        // has to contain et_phone.
        phoneInput = ((EditText) hasViews.findViewById(R.id.et_phone));
        View view_tv_next = hasViews.findViewById(R.id.tv_next);
        if (view_tv_next!= null) {
            view_tv_next.setOnClickListener(new CreateAccountPhoneClickListener(this));
        }
        View view_iv_back = hasViews.findViewById(R.id.iv_back);
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new CreateAccountPhoneSecondClickListener(this));
        }
        // Called last, once both click listeners are attached.
        afterViews();
    }

    /**
     * Copies only the keys that are present. A missing key leaves its field at the default
     * (backType 0, inviteCode null), and a null extras bundle leaves both fields as they are.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("invite_mycode")) {
                inviteCode = extras_.getString("invite_mycode");
            }
            if (extras_.containsKey("backType")) {
                backType = extras_.getInt("backType");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class CreateAccountPhoneIntentBuilder_
        extends ActivityIntentBuilder<cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CreateAccountPhoneIntentBuilder_(Context context) {
            super(context, cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.class);
        }

        public CreateAccountPhoneIntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.class);
            this.fragment = fragment;
        }

        public CreateAccountPhoneIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context, then a
         * plain Context. Only the plain-Context path cannot deliver a result, so requestCode is
         * dropped there.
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

        /**
         * Writes under "invite_mycode", the key injectExtras reads. Each setter returns the
         * builder, so calls can be chained before start.
         */
        public cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_ inviteCode(String inviteCode) {
            return ((cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_) super.extra("invite_mycode", inviteCode));
        }

        public cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_ backType(int backType) {
            return ((cn.ixlalor.wantease.activity.CreateAccountPhoneActivity_.CreateAccountPhoneIntentBuilder_) super.extra("backType", backType));
        }

    }

}
