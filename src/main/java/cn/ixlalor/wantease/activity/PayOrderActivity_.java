/*
 * Subclass of PayOrderActivity that does the wiring its AndroidAnnotations annotations describe.
 * onCreate reads the intent extras into the fields. setContentView then inflates the layout and
 * fires the notifier, whose onViewChanged looks up the views, attaches click listeners and finally
 * calls afterViews. PayOrderIntentBuilder is how other screens start this activity with the extras
 * it expects, launching through a support fragment, a platform fragment or a plain context.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PayOrderActivity that reads price, pay_sn, type and happyType and binds the
 * payment views and buttons once the content view is set.
 */
public final class PayOrderActivity_ extends PayOrderActivity
    implements HasViews, OnViewChangedListener
{

    public final static String PRICE_EXTRA = "price";
    public final static String PAY_SN_EXTRA = "pay_sn";
    public final static String TYPE_EXTRA = "type";
    public final static String HAPPYTYPE_EXTRA = "happyType";
    /**
     * Notifier owned by this instance; every setContentView overload fires it to trigger
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made the current one before registering, so the registration lands on
        // it. The previous notifier is restored right after super.onCreate, so the swap only
        // affects this creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Extras are read here, before the layout is set, so price and paySn are already filled
        // when afterViews writes the labels.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; this is what fires onViewChanged and, through it, afterViews.
        setContentView(R.layout.activity_pay_order);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Each overload notifies after the content is attached, so views are looked up again and
     * afterViews reruns on every content change.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Entry point for callers. Extras are added to the builder, and the launched class is this
     * subclass, not PayOrderActivity, so the wiring above runs.
     */
    public static PayOrderIntentBuilder intent(Context context) {
        return new PayOrderIntentBuilder(context);
    }

    public static PayOrderIntentBuilder intent(android.app.Fragment fragment) {
        return new PayOrderIntentBuilder(fragment);
    }

    public static PayOrderIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new PayOrderIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not call onBackPressed itself, so the first back
        // press is routed there by hand. The event is still passed to super afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews calls setSelected on wechatView without a check, so iv_wechat must be in the
        // layout.
        priceView = ((TextView) hasViews.findViewById(R.id.tv_price));
        paySnView = ((TextView) hasViews.findViewById(R.id.tv_pay_sn));
        wechatView = ((ImageView) hasViews.findViewById(R.id.iv_wechat));
        {
            // A listener is attached only when the view exists, so a missing id leaves that action
            // unbound without an error.
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new PayOrderActionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_wechat);
            if (view!= null) {
                view.setOnClickListener(new PayOrderControlClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_pay);
            if (view!= null) {
                view.setOnClickListener(new PayOrderButtonClickListener(this));
            }
        }
        // afterViews runs only after every view field is assigned.
        afterViews();
    }

    private void injectExtras() {
        // Only keys present in the bundle overwrite the field defaults; with no bundle, all four
        // fields keep their initial values.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PRICE_EXTRA)) {
                price = extras_.getString(PRICE_EXTRA);
            }
            if (extras_.containsKey(PAY_SN_EXTRA)) {
                paySn = extras_.getString(PAY_SN_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(HAPPYTYPE_EXTRA)) {
                happyType = extras_.getInt(HAPPYTYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * The builder remembers which kind of caller created it, so startForResult can deliver the
     * result to that fragment rather than to its host activity.
     */
    public static class PayOrderIntentBuilder
        extends ActivityIntentBuilder<PayOrderIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public PayOrderIntentBuilder(Context context) {
            super(context, PayOrderActivity_.class);
        }

        public PayOrderIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), PayOrderActivity_.class);
            this.fragment = fragment;
        }

        public PayOrderIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayOrderActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context;
            // from JELLY_BEAN on, the stored launch options are passed along.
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
                    // A context that is not an Activity cannot receive a result, so it falls back
                    // to a plain start and the request code is dropped.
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
