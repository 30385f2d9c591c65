/*
 * Binds NewMoreLoginActivity to its layout and intent extras at run time. onCreate reads the
 * backType extra and registers this activity with its own view notifier. Setting the content view
 * then fires onViewChanged, which attaches listeners to the back button and the three platform
 * buttons and finally calls afterViews. The static intent methods return a builder that starts
 * this activity from a Context, a platform Fragment or a support Fragment, with or without a
 * request code.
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

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of NewMoreLoginActivity that reads backType and binds the back button and the three
 * sign-in buttons once the content view is set.
 */
public final class NewMoreLoginActivity_ extends NewMoreLoginActivity
    implements HasViews, OnViewChangedListener
{

    public final static String BACKTYPE_EXTRA = "backType";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in around super.onCreate, so the registration in
        // registerViewListener goes to it. The previous notifier is restored afterwards, so other
        // components see no change.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored. It still reaches onViewChanged,
        // because the overridden setContentView notifies this instance's own notifier directly.
        setContentView(R.layout.activity_new_more_login);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate and before any view exists, so backType is already
        // set when afterViews runs.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies. Replacing the content view therefore re-binds the
        // listeners and runs afterViews again, which creates a new shareApi and accountService.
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

    public static NewMoreLoginIntentBuilder intent(Context context) {
        return new NewMoreLoginIntentBuilder(context);
    }

    public static NewMoreLoginIntentBuilder intent(android.app.Fragment fragment) {
        return new NewMoreLoginIntentBuilder(fragment);
    }

    public static NewMoreLoginIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new NewMoreLoginIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed. A first,
        // non-repeated press is therefore forwarded by hand, and super.onKeyDown still runs
        // afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            // A button missing from the layout is skipped rather than failing. Each listener is
            // given this activity.
            View view = hasViews.findViewById(R.id.iv_back);
            if (view!= null) {
                view.setOnClickListener(new MoreLoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_weixin);
            if (view!= null) {
                view.setOnClickListener(new MoreLoginSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_qq);
            if (view!= null) {
                view.setOnClickListener(new MoreLoginThirdClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_sina);
            if (view!= null) {
                view.setOnClickListener(new MoreLoginFourthClickListener(this));
            }
        }
        // afterViews runs only after every listener is attached. It creates the shareApi and
        // accountService objects that the click handler needs.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no backType key, the field keeps its default of -1.
        if (extras_!= null) {
            if (extras_.containsKey(BACKTYPE_EXTRA)) {
                backType = extras_.getInt(BACKTYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent has its extra read again. If it lacks backType, the earlier value
        // stays.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class NewMoreLoginIntentBuilder
        extends ActivityIntentBuilder<NewMoreLoginIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public NewMoreLoginIntentBuilder(Context context) {
            super(context, NewMoreLoginActivity_.class);
        }

        public NewMoreLoginIntentBuilder(android.app.Fragment fragment) {
            // The builder uses the fragment's activity as its context and remembers the fragment,
            // so a result can be delivered back to that fragment.
            super(fragment.getActivity(), NewMoreLoginActivity_.class);
            this.fragment = fragment;
        }

        public NewMoreLoginIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NewMoreLoginActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context.
            // lastOptions is not passed on the support fragment path.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The overloads that take an options Bundle exist from Jelly Bean onwards, so
                    // older devices start the activity without options.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A Context that is not an Activity cannot receive a result. The request code
                    // is dropped there and a plain start is made.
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
