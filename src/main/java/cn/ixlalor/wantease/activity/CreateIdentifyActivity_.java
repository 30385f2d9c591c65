/*
 * Adds extra injection, view binding and launch helpers on top of CreateIdentifyActivity. Extras
 * are copied into backType, isReset, registerUserName and inviteCode before the superclass
 * onCreate. Setting the layout then binds five views, attaches four click listeners and calls
 * afterViews, which requests the first text message. The builder writes the extras under the same
 * keys that injectExtras reads, so a caller sets them through the builder setters.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateIdentifyActivity_ extends CreateIdentifyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Extra keys. The user name travels as "register_uerName" and the invite code as
     * "invite_mycode", so any caller building the intent by hand must use these exact strings.
     */
    public final static String IS_RESET_KEY = "isReset";
    public final static String REGISTER_USER_NAME_KEY = "register_uerName";
    public final static String BACK_TYPE_KEY = "backType";
    public final static String INVITE_CODE_KEY = "invite_mycode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so the registration in init_ attaches to it. The
        // returned notifier is restored once the superclass onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras come first, so registerUserName is set before afterViews builds the info
        // text.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Leads to onViewChanged and so to afterViews. Because of that, the first code request
        // goes out as soon as the layout is set.
        setContentView(R.layout.acitivity_create_identify);
    }

    /**
     * Registers this activity as the listener for the current notifier, then fills the extra
     * fields from getIntent.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the layout, so the view lookups see it.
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
     * Launch helpers. A fragment's activity becomes the builder context, and the fragment itself
     * is kept for startForResult.
     */
    public static cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ intent(Context context) {
        return new cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_(context);
    }

    public static cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ intent(Fragment fragment) {
        return new cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_(fragment);
    }

    public static cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is not routed to onBackPressed, so the key with no
        // repeat is forwarded by hand.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The superclass gets the key event whether or not onBackPressed was called by hand.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All five views are assigned without null checks. afterViews then calls
        // codeImage.setImageBitmap directly, so the layout has to contain iv_showcode.
        resendText = ((TextView) hasViews.findViewById(R.id.tv_resend));
        infoText = ((TextView) hasViews.findViewById(R.id.tv_info));
        codeImage = ((ImageView) hasViews.findViewById(R.id.iv_showcode));
        identifyEdit = ((EditText) hasViews.findViewById(R.id.et_identify));
        confirmEdit = ((EditText) hasViews.findViewById(R.id.et_confirm));
        View view_iv_back = hasViews.findViewById(R.id.iv_back);
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new CreateIdentifyClickListener(this));
        }
        // resendText and codeImage are both fields and click targets, so their listeners attach
        // through the fields. The back and next views are looked up locally.
        if (resendText!= null) {
            resendText.setOnClickListener(new CreateIdentifyClickListener2(this));
        }
        View view_tv_next = hasViews.findViewById(R.id.tv_next);
        if (view_tv_next!= null) {
            view_tv_next.setOnClickListener(new CreateIdentifyClickListener3(this));
        }
        if (codeImage!= null) {
            codeImage.setOnClickListener(new CreateIdentifyClickListener4(this));
        }
        // Runs after every listener is attached, so buttons are already live when the first code
        // request is sent.
        afterViews();
    }

    /**
     * Copies only the keys that are present. A missing key leaves the field default (0, false or
     * null), and a null bundle changes nothing.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("backType")) {
                backType = extras_.getInt("backType");
            }
            if (extras_.containsKey("isReset")) {
                isReset = extras_.getBoolean("isReset");
            }
            if (extras_.containsKey("register_uerName")) {
                registerUserName = extras_.getString("register_uerName");
            }
            if (extras_.containsKey("invite_mycode")) {
                inviteCode = extras_.getString("invite_mycode");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads extras but does not rerun afterViews, so the info text
        // keeps the old name.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class CreateIdentifyIntentBuilder_
        extends ActivityIntentBuilder<cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CreateIdentifyIntentBuilder_(Context context) {
            super(context, cn.ixlalor.wantease.activity.CreateIdentifyActivity_.class);
        }

        public CreateIdentifyIntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), cn.ixlalor.wantease.activity.CreateIdentifyActivity_.class);
            this.fragment = fragment;
        }

        public CreateIdentifyIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), cn.ixlalor.wantease.activity.CreateIdentifyActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context,
         * then a plain Context. The plain-Context path starts without a request code, so no result
         * comes back.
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
         * Each setter writes under the key injectExtras reads and returns the builder for
         * chaining.
         */
        public cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ backType(int backType) {
            return ((cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_) super.extra("backType", backType));
        }

        public cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ isReset(boolean isReset) {
            return ((cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_) super.extra("isReset", isReset));
        }

        public cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ registerUserName(String registerUserName) {
            return ((cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_) super.extra("register_uerName", registerUserName));
        }

        public cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_ inviteCode(String inviteCode) {
            return ((cn.ixlalor.wantease.activity.CreateIdentifyActivity_.CreateIdentifyIntentBuilder_) super.extra("invite_mycode", inviteCode));
        }

    }

}
