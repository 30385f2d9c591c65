/*
 * Subclass of SeeLogisticsActivity that supplies its layout wiring and launch helpers. In onCreate
 * it makes its own OnViewChangedNotifier current, registers itself and copies the order_id extra
 * into orderId, and only then runs the superclass onCreate. It then restores the previous notifier
 * and sets the activity_see_logistics layout. Every setContentView overload notifies the listener,
 * so onViewChanged looks up twelve views into inherited fields, attaches click listeners to the
 * back and see-logistics views when they exist, and then calls afterViews. The nested builder
 * creates intents for this class, carries the order id extra and starts the activity from a
 * context, an activity or either fragment type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeeLogisticsActivity_
    extends SeeLogisticsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by the builder's orderId method and by loadLogistics, so a value put by one
     * is found by the other.
     */
    public final static String EXTRA_ORDER_ID = "order_id";
    /**
     * Per-instance notifier; it holds this activity as a listener only because init_ registers
     * while this notifier is the current one.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current. This notifier is
        // made current for init_, and the previous one is put back afterwards, so notifiers
        // belonging to other screens are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Runs before super.onCreate, so orderId is already filled from the extras when the
        // superclass create logic runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, after the notifier is restored; this reaches the overload below, which
        // triggers onViewChanged and so afterViews.
        setContentView(R.layout.activity_see_logistics);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadLogistics();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any content change rebinds every view field and runs afterViews again.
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
     * Launch entry points: chain orderId(...) on the result, then call start or startForResult.
     */
    public static SeeLogisticsIntentBuilder intent(Context context) {
        return new SeeLogisticsIntentBuilder(context);
    }

    public static SeeLogisticsIntentBuilder intent(Fragment fragment) {
        return new SeeLogisticsIntentBuilder(fragment);
    }

    public static SeeLogisticsIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new SeeLogisticsIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself only on API levels below 5, and only for the first, non-repeated
        // press; the event still goes to the superclass in every case.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup stores null when the id is missing from the layout; only the two click
        // targets below are checked before use.
        expressGoodsImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic_logis));
        expressState = ((TextView) hasViews.findViewById(R.id.tv_logistics_status));
        expressLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_logistics));
        emptyGoodsImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_no_logistics));
        receiverAddress = ((TextView) hasViews.findViewById(R.id.tv_receipt_address));
        traceList = ((MyListView) hasViews.findViewById(R.id.lv_logistics));
        expressGoodsCount = ((TextView) hasViews.findViewById(R.id.tv_goods_count_logis));
        expressCompany = ((TextView) hasViews.findViewById(R.id.tv_express_company));
        emptyGoodsCount = ((TextView) hasViews.findViewById(R.id.tv_goods_count));
        shippingCode = ((TextView) hasViews.findViewById(R.id.tv_waybill_num));
        receiverName = ((TextView) hasViews.findViewById(R.id.tv_consignee));
        View view_back = hasViews.findViewById(R.id.ib_back);
        if (view_back!= null) {
            view_back.setOnClickListener(new SeeLogisticsClickListener(this));
        }
        View see_logistics = hasViews.findViewById(R.id.rl_see_logistics);
        if (see_logistics!= null) {
            see_logistics.setOnClickListener(new SeeLogisticsOtherClickListener(this));
        }
        // Called after all fields are bound, so afterViews can rely on them.
        afterViews();
    }

    private void loadLogistics() {
        // A missing bundle or a missing key leaves orderId as it was; a key present with a null
        // value sets orderId to null.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(EXTRA_ORDER_ID)) {
                orderId = args.getString(EXTRA_ORDER_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so orderId follows the replacing intent; for example, a new intent
        // without order_id keeps the previous id.
        super.setIntent(newIntent);
        loadLogistics();
    }

    public static class SeeLogisticsIntentBuilder
        extends ActivityIntentBuilder<SeeLogisticsIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public SeeLogisticsIntentBuilder(Context context) {
            super(context, SeeLogisticsActivity_.class);
        }

        public SeeLogisticsIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the context the intent is built from.
            super(fragment.getActivity(), SeeLogisticsActivity_.class);
            this.fragment = fragment;
        }

        public SeeLogisticsIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SeeLogisticsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an Activity context,
            // so the result goes back to whichever object created the builder.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Launch options are passed only on API 16 and up, where this overload exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // dropped and a plain start is done.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

        public SeeLogisticsActivity_.SeeLogisticsIntentBuilder orderId(String orderId) {
            // Stores the id under order_id and returns the builder for chaining.
            return super.extra(EXTRA_ORDER_ID, orderId);
        }

    }

}
