/*
 * Subclass of AllOrderActivity that binds its views, wires click listeners, reads the tab extra
 * and builds launch intents. onCreate registers this instance with its own OnViewChangedNotifier
 * and copies the extras into tabIndex. Every setContentView then fires onViewChanged, which
 * assigns the @ViewById fields, attaches a listener to each clickable row and calls afterViews
 * last. The nested builder creates intents aimed at this class and starts them from a context, a
 * platform fragment or a support fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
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
 * Launch intents target this subclass rather than AllOrderActivity.
 */
public final class AllOrderActivity_ extends AllOrderActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Intent key whose int value becomes tabIndex.
     */
    public static final String EXTRA_TYPE = "mType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ attach to
        // onViewChangedNotifier_. The previous notifier is put back afterwards so other objects
        // are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which binds the fields and then runs
        // afterViews, so the first fetch starts here.
        setContentView(R.layout.activity_all_order);
    }

    /**
     * Must run before setContentView, so that tabIndex is set before afterViews calls selectTab.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * All three setContentView overloads notify after the layout is set, so views can be found by
     * id.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Entry points for building a launch intent; AllOrderActivity itself calls
     * MainActivity_.intent the same way.
     */
    public static AllOrderActivity_.AllOrderActivityIntentBuilder intent(Context context) {
        return new AllOrderActivity_.AllOrderActivityIntentBuilder(context);
    }

    public static AllOrderActivity_.AllOrderActivityIntentBuilder intent(Fragment fragment) {
        return new AllOrderActivity_.AllOrderActivityIntentBuilder(fragment);
    }

    public static AllOrderActivity_.AllOrderActivityIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AllOrderActivity_.AllOrderActivityIntentBuilder(supportFragment);
    }

    /**
     * Below API 5 there is no framework back handling through onBackPressed, so the first back key
     * press calls it here. The key is still passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvAll = ((TextView) hasViews.findViewById(R.id.tv_all));
        ivStayPayment = ((ImageView) hasViews.findViewById(R.id.iv_stay_payment));
        ivReceiptGoods = ((ImageView) hasViews.findViewById(R.id.iv_receipt_goods));
        ivDeliverGoods = ((ImageView) hasViews.findViewById(R.id.iv_deliver_goods));
        tvStayEvaluate = ((TextView) hasViews.findViewById(R.id.tv_stay_evaluate));
        tvReceiptGoods = ((TextView) hasViews.findViewById(R.id.tv_receipt_goods));
        tvDeliverGoods = ((TextView) hasViews.findViewById(R.id.tv_deliver_goods));
        tvStayPayment = ((TextView) hasViews.findViewById(R.id.tv_stay_payment));
        ivAll = ((ImageView) hasViews.findViewById(R.id.iv_all));
        ivStayEvaluate = ((ImageView) hasViews.findViewById(R.id.iv_stay_evaluate));
        pager = ((ViewPager) hasViews.findViewById(R.id.vp_commodity));
        // Each row gets a listener only if the layout has that id, so a missing row just gets no
        // click handling.
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back != null) {
            view_ll_back.setOnClickListener(new AllOrderFirstClickListener(this));
        }
        View view_ll_all = hasViews.findViewById(R.id.ll_all);
        if (view_ll_all != null) {
            view_ll_all.setOnClickListener(new AllOrderSecondClickListener(this));
        }
        View view_ll_stay_payment = hasViews.findViewById(R.id.ll_stay_payment);
        if (view_ll_stay_payment != null) {
            view_ll_stay_payment.setOnClickListener(new AllOrderThirdClickListener(this));
        }
        View view_ll_deliver_goods = hasViews.findViewById(R.id.ll_deliver_goods);
        if (view_ll_deliver_goods != null) {
            view_ll_deliver_goods.setOnClickListener(new AllOrderFourthClickListener(this));
        }
        View view_ll_receipt_goods = hasViews.findViewById(R.id.ll_receipt_goods);
        if (view_ll_receipt_goods != null) {
            view_ll_receipt_goods.setOnClickListener(new AllOrderFifthClickListener(this));
        }
        View view_ll_stay_evaluate = hasViews.findViewById(R.id.ll_stay_evaluate);
        if (view_ll_stay_evaluate != null) {
            view_ll_stay_evaluate.setOnClickListener(new AllOrderSixthClickListener(this));
        }
        // Runs only after every field above is assigned, because afterViews and initPages use the
        // pager and the tab views.
        afterViews();
    }

    /**
     * With no extras, or no "mType" key, tabIndex keeps its current value, which starts as 0.
     */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_TYPE)) {
                tabIndex = extras.getInt(EXTRA_TYPE);
            }
        }
    }

    /**
     * Reads the extras again when the intent is replaced, which updates tabIndex but does not
     * reselect the tab.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Remembers which kind of fragment it was built from, so startForResult can route the result
     * back to it.
     */
    public static class AllOrderActivityIntentBuilder extends ActivityIntentBuilder<AllOrderActivity_.AllOrderActivityIntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public AllOrderActivityIntentBuilder(Context context) {
            super(context, AllOrderActivity_.class);
        }

        public AllOrderActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AllOrderActivity_.class);
            this.fragment = fragment;
        }

        public AllOrderActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AllOrderActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Tries, in order, a support fragment, then a platform fragment, then an Activity context.
         * Options are passed where the API level allows. A plain context cannot receive a result,
         * so it just starts the activity without one.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat
                                .startActivityForResult((Activity) context, intent, requestCode, lastOptions);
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
         * Stores type under EXTRA_TYPE, which injectExtras turns into the starting tabIndex.
         */
        public AllOrderActivity_.AllOrderActivityIntentBuilder setType(int type) {
            return super.extra(EXTRA_TYPE, type);
        }
    }
}
