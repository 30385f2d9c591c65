/*
 * Generated subclass that carries out the annotations on MessageVerifyActivity. onCreate installs
 * its own view notifier while super.onCreate runs, reads the extras, and then sets the layout.
 * Each setContentView override fires the notifier, which calls onViewChanged to look up the views,
 * attach the click listeners and finally call afterViews. The static intent methods return a
 * builder that starts this subclass from a context or from either kind of fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MessageVerifyActivity that reads backType, the number and the password, and
 * binds the code views and buttons once the content view is set.
 */
public final class MessageVerifyActivity_ extends MessageVerifyActivity
    implements HasViews, OnViewChangedListener
{

    public final static String BACKTYPE_EXTRA = "backType";
    public final static String REGISTER_UERNAME_EXTRA = "register_uerName";
    public final static String REGISTER_PSWSTR_EXTRA = "register_pswStr";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate so that listeners registered
        // during that call attach to this activity. replaceNotifier returns the previous notifier,
        // which is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Extras are read here, before the layout is set, so the number and the password are in
        // place when afterViews sends the first code.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the previous notifier is restored. It still reaches onViewChanged
        // because the overrides notify through this class's own notifier field.
        setContentView(R.layout.activity_message_verify);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every way of setting the content view notifies. Setting it again binds the views again
        // and reruns afterViews, and afterViews sends another code.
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

    public static MessageVerifyIntentBuilder intent(Context context) {
        return new MessageVerifyIntentBuilder(context);
    }

    public static MessageVerifyIntentBuilder intent(android.app.Fragment fragment) {
        return new MessageVerifyIntentBuilder(fragment);
    }

    public static MessageVerifyIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MessageVerifyIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the first press of the back key is routed to onBackPressed by hand. The key
        // event is still passed on to super afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked, unlike the click targets below. A layout without
        // these ids leaves the fields null.
        sendCodeView = ((TextView) hasViews.findViewById(R.id.tv_send_code));
        codeView = ((EditText) hasViews.findViewById(R.id.et_code));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new VerifyBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_send_code);
            if (view!= null) {
                view.setOnClickListener(new SendCodeClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_next);
            if (view!= null) {
                view.setOnClickListener(new VerifyNextClickListener(this));
            }
        }
        // Called last, so every field and listener is bound before the first code is requested.
        afterViews();
    }

    private void injectExtras() {
        // With no extras, or with a key missing, each field keeps its default: -1 or an empty
        // string.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BACKTYPE_EXTRA)) {
                backType = extras_.getInt(BACKTYPE_EXTRA);
            }
            if (extras_.containsKey(REGISTER_UERNAME_EXTRA)) {
                // If the key is present but does not hold a String, getString returns null, and
                // that null replaces the empty default.
                registerUserName = extras_.getString(REGISTER_UERNAME_EXTRA);
            }
            if (extras_.containsKey(REGISTER_PSWSTR_EXTRA)) {
                registerPassword = extras_.getString(REGISTER_PSWSTR_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces the number and the password read at creation. The views are not
        // bound again, and no code is sent.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class MessageVerifyIntentBuilder
        extends ActivityIntentBuilder<MessageVerifyIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MessageVerifyIntentBuilder(Context context) {
            super(context, MessageVerifyActivity_.class);
        }

        public MessageVerifyIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), MessageVerifyActivity_.class);
            this.fragment = fragment;
        }

        public MessageVerifyIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MessageVerifyActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starts from the support fragment first, then the platform fragment, then the
            // context, so the result returns to whichever one built the builder.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The overload that takes an options bundle exists only from JELLY_BEAN. Older
                    // versions start the activity without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot receive a result. It falls back to
                    // startActivity, and requestCode is dropped.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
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
