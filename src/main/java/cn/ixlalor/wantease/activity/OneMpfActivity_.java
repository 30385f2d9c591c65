/*
 * Binds OneMpfActivity to its layout at run time. onCreate registers this activity with its own
 * view notifier. Setting the content view then fires onViewChanged, which looks up the three
 * statistic labels, attaches the back and invite listeners, and calls afterViews to start the data
 * request. The static intent methods return a builder that starts the screen from a Context or
 * from either kind of Fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of OneMpfActivity that binds the statistics and the buttons once the content view is
 * set.
 */
public final class OneMpfActivity_ extends OneMpfActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only during super.onCreate, so the registration lands
        // on it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_one_mpf);
    }

    /**
     * This screen takes no intent extras, so registering is the only step.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies. Replacing the content view re-binds the labels
        // and, through afterViews, sends the statistics request again.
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

    public static OneMpfIntentBuilder intent(Context context) {
        return new OneMpfIntentBuilder(context);
    }

    public static OneMpfIntentBuilder intent(android.app.Fragment fragment) {
        return new OneMpfIntentBuilder(fragment);
    }

    public static OneMpfIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new OneMpfIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed. A first, non-repeated
        // press is forwarded by hand, and super.onKeyDown still runs.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The labels are assigned before afterViews starts the request, so they are already bound
        // when showStatistics writes to them.
        inviterTotalText = ((TextView) hasViews.findViewById(R.id.tv_inviter_total));
        rebateTotalText = ((TextView) hasViews.findViewById(R.id.tv_rebate_total));
        onempfText = ((TextView) hasViews.findViewById(R.id.tv_member_onempf));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new OneMpfClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_invite);
            if (view!= null) {
                view.setOnClickListener(new OneMpfActivityClickListener(this));
            }
        }
        // Runs only after the labels and both listeners are bound.
        afterViews();
    }

    public static class OneMpfIntentBuilder
        extends ActivityIntentBuilder<OneMpfIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public OneMpfIntentBuilder(Context context) {
            super(context, OneMpfActivity_.class);
        }

        public OneMpfIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), OneMpfActivity_.class);
            this.fragment = fragment;
        }

        public OneMpfIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OneMpfActivity_.class);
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context can receive the result. Any other Context gets a plain
                    // start, and the request code is dropped.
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
