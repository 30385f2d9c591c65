/*
 * Subclass that binds LoginWelcomeActivity to its layout and adds launch intents. onCreate
 * installs its own OnViewChangedNotifier, registers itself, reads the backType extra, and then
 * sets the layout. Every setContentView overload fires onViewChanged, which attaches a click
 * listener to each of the five buttons it finds and then calls afterViews. The nested
 * IntentBuilder starts this activity from a Context, a platform Fragment or a support Fragment.
 * Its backType method stores the extra under the same key that injectExtras_ reads, and setIntent
 * reads the extras again, so a replacement intent can change backType.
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

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginWelcomeActivity_
        extends LoginWelcomeActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Key shared by injectExtras_ and IntentBuilder.backType, so a value written by the builder is
     * the one read back.
     */
    public static final String EXTRA_BACK_TYPE = "backType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ lands on it; the previous
        // notifier is put back after super.onCreate, leaving other activities' notifiers as they
        // were.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflating the layout fires onViewChanged, which binds click listeners and then calls
        // afterViews.
        setContentView(R.layout.activity_login_welcome);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so backType already holds its final value when
        // the base class setup runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place, so findViewById in
        // onViewChanged can see the new views.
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

    public static LoginWelcomeActivity_.IntentBuilder intent(Context context) {
        return new LoginWelcomeActivity_.IntentBuilder(context);
    }

    public static LoginWelcomeActivity_.IntentBuilder intent(Fragment fragment) {
        return new LoginWelcomeActivity_.IntentBuilder(fragment);
    }

    public static LoginWelcomeActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginWelcomeActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below API level 5 the first back press is routed to onBackPressed by hand; on
                // later levels the superclass call below handles back, and every key reaches it
                // either way.
                if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout is skipped instead of failing, and its button simply gets
        // no listener.
        View view = hasViews.findViewById(R.id.tv_skip);
        if (view!= null) {
            view.setOnClickListener(new WelcomeClickListener1(this));
        }
        view = hasViews.findViewById(R.id.tv_login);
        if (view!= null) {
            view.setOnClickListener(new WelcomeClickListener2(this));
        }
        view = hasViews.findViewById(R.id.tv_login_wechat);
        if (view!= null) {
            view.setOnClickListener(new WelcomeClickListener3(this));
        }
        view = hasViews.findViewById(R.id.tv_create_account);
        if (view!= null) {
            view.setOnClickListener(new WelcomeClickListener4(this));
        }
        view = hasViews.findViewById(R.id.tv_more);
        if (view!= null) {
            view.setOnClickListener(new WelcomeClickListener5(this));
        }
        // afterViews runs last, so it sees every listener already attached.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // No extras or no backType key leaves the default of -1 in place.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_BACK_TYPE)) {
                backType = extras_.getInt(EXTRA_BACK_TYPE);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Replacing the stored intent reads the extras again, so a backType in the new intent
        // overrides the old value; if the new intent lacks the key, the old value stays.
        super.setIntent(intent);
        injectExtras_();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<LoginWelcomeActivity_.IntentBuilder> {

        /**
         * The constructor used sets at most one of these; startForResult uses whichever is
         * non-null, checking the support fragment first.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;


        public IntentBuilder(Context context) {
            super(context, LoginWelcomeActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context for the intent.
            super(fragment.getActivity(), LoginWelcomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginWelcomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then the context, so
            // the result goes back to whichever of them started the request.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The fragment overload that takes an options bundle exists only from Jelly
                    // Bean; older devices start without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the activity is simply started.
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
         * Typed setter for the backType extra, which returns this builder so calls can be chained.
         */
        public LoginWelcomeActivity_.IntentBuilder backType(int backType) {
            return super.extra(EXTRA_BACK_TYPE, backType);
        }
    }

}
