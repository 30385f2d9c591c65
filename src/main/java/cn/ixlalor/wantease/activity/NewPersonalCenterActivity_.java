/*
 * Binds NewPersonalCenterActivity to its layout and intent extras at run time. onCreate reads
 * member_info and registers this activity with its own view notifier. Setting the content view
 * then fires onViewChanged, which looks up the cache-size label, attaches a listener to each
 * settings row and the logout button, and finally calls afterViews. The static intent methods
 * return a builder that starts the screen from a Context or from either kind of Fragment.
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
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import cn.ixlalor.wantease.entity.MemberInf;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of NewPersonalCenterActivity that reads member_info and binds the settings rows once
 * the content view is set.
 */
public final class NewPersonalCenterActivity_ extends NewPersonalCenterActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MEMBER_INFO_EXTRA = "member_info";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only while super.onCreate runs, so
        // registerViewListener registers with it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView notifies this instance's own notifier, so onViewChanged
        // still runs even though the static notifier has been restored.
        setContentView(R.layout.activity_new_personal_center);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // member_info is read before super.onCreate, so memberInfo is set before any click can
        // forward it.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies. A new content view re-runs onViewChanged, which
        // looks up the label again and re-measures the cache in afterViews.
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

    public static NewPersonalCenterIntentBuilder intent(Context context) {
        return new NewPersonalCenterIntentBuilder(context);
    }

    public static NewPersonalCenterIntentBuilder intent(android.app.Fragment fragment) {
        return new NewPersonalCenterIntentBuilder(fragment);
    }

    public static NewPersonalCenterIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new NewPersonalCenterIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not reach onBackPressed. A first, non-repeated press
        // is forwarded by hand, and super.onKeyDown still runs afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The label is looked up before afterViews, which depends on it. It is null if the layout
        // has no tv_cache_size.
        cacheSizeText = ((TextView) hasViews.findViewById(R.id.tv_cache_size));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                // Each row is bound only if it exists in the layout. Every listener is constructed
                // with this activity.
                view.setOnClickListener(new PersonalCenterClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_personal_data);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_address);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterThirdClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_invite);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterFourthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_clear_cache);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterFifthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_question);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterSixthClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_feedback);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterSeventhClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_about);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterExtraClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_logout);
            if (view!= null) {
                view.setOnClickListener(new PersonalCenterExtraSecondClickListener(this));
            }
        }
        // Runs last, once the label and all listeners are in place.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // getSerializable returns the stored object. A value that is not a MemberInf makes the
            // cast throw ClassCastException.
            if (extras_.containsKey(MEMBER_INFO_EXTRA)) {
                memberInfo = ((MemberInf) extras_.getSerializable(MEMBER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent has its extras read again. Without member_info, the earlier
        // memberInfo stays.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class NewPersonalCenterIntentBuilder
        extends ActivityIntentBuilder<NewPersonalCenterIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public NewPersonalCenterIntentBuilder(Context context) {
            super(context, NewPersonalCenterActivity_.class);
        }

        public NewPersonalCenterIntentBuilder(android.app.Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so a result
            // can go back to it.
            super(fragment.getActivity(), NewPersonalCenterActivity_.class);
            this.fragment = fragment;
        }

        public NewPersonalCenterIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), NewPersonalCenterActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment wins over the platform fragment, which wins over the context.
            // lastOptions is not used on the support fragment path.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options overload exists from Jelly Bean onwards, so older devices start
                    // without options.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A Context that is not an Activity gets a plain start, and the request code
                    // goes unused.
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
