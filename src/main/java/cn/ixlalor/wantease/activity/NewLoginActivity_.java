/*
 * Extends NewLoginActivity to read the backType extra and bind the username and password inputs,
 * the show-password box and three buttons at runtime. onCreate swaps in this instance's notifier,
 * registers the activity and copies the extra. It then calls the superclass onCreate, restores the
 * earlier notifier and sets the acitivity_new_login layout. Any setContentView override fires the
 * notifier, and onViewChanged then assigns the fields, attaches a separate listener type to each
 * button and runs afterViews. The nested builder makes intents aimed at this class and chooses how
 * to start them.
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
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of NewLoginActivity that reads backType and binds the inputs and the three buttons
 * once the content view is set.
 */
public final class NewLoginActivity_ extends NewLoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Callers must use this key for backType to be read; otherwise the field keeps its earlier
     * value.
     */
    public final static String BACKTYPE_EXTRA = "backType";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier has to be current before registration, which goes to whichever one is
        // current; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means afterViews runs only once the superclass
        // setup has finished.
        setContentView(R.layout.acitivity_new_login);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // backType is set before super.onCreate, so the superclass sees it already.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation lets onViewChanged look up the new views.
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

    public static NewLoginIntentBuilder intent(Context context) {
        return new NewLoginIntentBuilder(context);
    }

    public static NewLoginIntentBuilder intent(android.app.Fragment fragment) {
        return new NewLoginIntentBuilder(fragment);
    }

    public static NewLoginIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new NewLoginIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back press is sent to onBackPressed by hand, then the key
        // event continues to super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout lacking any of these ids leaves that field null.
        usernameInput = ((EditText) hasViews.findViewById(R.id.usernameInput));
        passwordInput = ((EditText) hasViews.findViewById(R.id.passwordInput));
        showPasswordCheck = ((CheckBox) hasViews.findViewById(R.id.showPasswordCheck));
        {
            View view = hasViews.findViewById(R.id.iv_back);
            if (view!= null) {
                // Each button gets its own listener class built around this activity; views
                // missing from the layout get none.
                view.setOnClickListener(new NewLoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_next);
            if (view!= null) {
                // The next button is wired through its own listener class, separate from the back
                // and forget ones.
                view.setOnClickListener(new NewLoginSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_forget);
            if (view!= null) {
                // The forget button likewise has a listener class of its own.
                view.setOnClickListener(new NewLoginThirdClickListener(this));
            }
        }
        // Runs last so that afterViews sees all three fields set.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BACKTYPE_EXTRA)) {
                // If the key holds a value that is not an int, getInt gives 0.
                backType = extras_.getInt(BACKTYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent updates backType through the same extra lookup.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class NewLoginIntentBuilder
        extends ActivityIntentBuilder<NewLoginIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public NewLoginIntentBuilder(Context context) {
            super(context, NewLoginActivity_.class);
        }

        public NewLoginIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), NewLoginActivity_.class);
            this.fragment = fragment;
        }

        public NewLoginIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NewLoginActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Order: support fragment, framework fragment, Activity context, then any other context,
         * which starts without a request code and so returns no result.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // lastOptions is passed only from JELLY_BEAN on; older versions drop it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity context can deliver the result, so it keeps the request
                    // code.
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
