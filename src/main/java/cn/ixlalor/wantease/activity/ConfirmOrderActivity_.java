/*
 * Fills ifcart, cartId and happyType from the starting intent before the parent's onCreate, so the
 * buy-info fetch in afterViews uses them. The path runs from onCreate through registerViewListener
 * and injectExtras to super.onCreate. It then sets activity_confirm_order, whose notification runs
 * onViewChanged to look up views, attach four click listeners and call afterViews. Results for
 * request code 1 are passed on to onAddressResult. The nested builder starts this screen from a
 * context or a fragment, with or without a result.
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

import cn.ixlalor.wantease.weiget.MyListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ConfirmOrderActivity that reads ifcart, cart_id and happyType, binds the order
 * views and buttons, and routes the address picker's result to onAddressResult.
 */
public final class ConfirmOrderActivity_ extends ConfirmOrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Callers set these keys through the builder's extra method; injectExtras reads each one only
     * when it is present.
     */
    public final static String IFCART_EXTRA = "ifcart";
    public final static String CART_ID_EXTRA = "cart_id";
    public final static String HAPPYTYPE_EXTRA = "happyType";
    /**
     * Notified by every setContentView overload; it reaches onViewChanged only because onCreate
     * registered this activity with it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored right after super.onCreate, so registrations made during the parent's onCreate
        // attach here while later ones do not.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last makes view binding and the fetch happen after the parent's
        // onCreate and after the extras are in place.
        setContentView(R.layout.activity_confirm_order);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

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

    public static ConfirmOrderIntentBuilder intent(Context context) {
        return new ConfirmOrderIntentBuilder(context);
    }

    public static ConfirmOrderIntentBuilder intent(android.app.Fragment fragment) {
        return new ConfirmOrderIntentBuilder(fragment);
    }

    public static ConfirmOrderIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ConfirmOrderIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists from API 5; on older platforms the first back press is forwarded by
        // hand, and super still handles the key.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A TextView cast fails if an id names another view type; a missing id leaves the field
        // null.
        nameView = ((TextView) hasViews.findViewById(R.id.tv_name));
        phoneView = ((TextView) hasViews.findViewById(R.id.tv_phone));
        addressView = ((TextView) hasViews.findViewById(R.id.tv_address));
        totalView = ((TextView) hasViews.findViewById(R.id.tv_total));
        // storeList must be found here, since afterViews sets the adapter on it right away.
        storeList = ((MyListView) hasViews.findViewById(R.id.lv_store));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                // Each listener is given this activity; views absent from the layout simply get no
                // listener.
                view.setOnClickListener(new ConfirmOrderClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_address);
            if (view!= null) {
                view.setOnClickListener(new ConfirmOrderSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_submit);
            if (view!= null) {
                view.setOnClickListener(new ConfirmOrderThirdClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_no_address);
            if (view!= null) {
                view.setOnClickListener(new ConfirmOrderFourthClickListener(this));
            }
        }
        // Every setContentView call runs this, so setting a second layout would build a new
        // adapter and fetch the buy info again.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IFCART_EXTRA)) {
                // Bundle.getInt gives 0 for a value that is not an int; for example, ifcart sent
                // as the string "1" reads as 0.
                ifcart = extras_.getInt(IFCART_EXTRA);
            }
            if (extras_.containsKey(CART_ID_EXTRA)) {
                // getString yields null for a null or non-string value, and that null then
                // replaces the "" default.
                cartId = extras_.getString(CART_ID_EXTRA);
            }
            if (extras_.containsKey(HAPPYTYPE_EXTRA)) {
                happyType = extras_.getInt(HAPPYTYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates the fields but does not refetch; only afterViews sends the request.
        injectExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, and codes other than 1 stop there; onAddressResult gets the raw
        // resultCode and data, even when data is null.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onAddressResult(resultCode, data);
                break;
        }
    }

    public static class ConfirmOrderIntentBuilder
        extends ActivityIntentBuilder<ConfirmOrderIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ConfirmOrderIntentBuilder(Context context) {
            super(context, ConfirmOrderActivity_.class);
        }

        public ConfirmOrderIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), ConfirmOrderActivity_.class);
            this.fragment = fragment;
        }

        public ConfirmOrderIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ConfirmOrderActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The order of preference is support fragment, platform fragment, activity context,
            // then plain context. The plain-context branch uses startActivity, so no result
            // returns and onActivityResult never sees the code.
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
