/*
 * Subclass of SeeLogisticsTwoActivity that binds its layout and provides launch helpers. In
 * onCreate, init_ registers this activity with its own notifier and copies the order_id extra into
 * orderId. The superclass onCreate then runs, the previous notifier is restored, and the layout is
 * set. The notifier calls onViewChanged, which fills the six view fields, attaches the back
 * listener and calls afterViews, where the service is created and the request for orderId is sent.
 * The nested builder makes intents for this class and starts them from a context, an activity or
 * either fragment type.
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
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeeLogisticsTwoActivity_
    extends SeeLogisticsTwoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key used both by the builder's orderId method and by loadLogistics here, so the two always
     * agree.
     */
    public final static String EXTRA_ORDER_ID = "order_id";
    /**
     * Only this activity is registered on it, through init_.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ lands on it; the returned
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Fills orderId before super.onCreate, so the id is in place before afterViews sends the
        // request.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last; the overload below fires onViewChanged, which binds views and then runs
        // afterViews.
        setContentView(R.layout.activity_see_logistics_two);
    }

    /**
     * The loadLogistics called here is this class's extras reader; the superclass method of the
     * same name is private, so it is not overridden and is not what runs here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadLogistics();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the views and runs afterViews again, which starts
        // another request.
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
     * Launch entry points; set the id with orderId(...) before starting.
     */
    public static SeeLogisticsTwoIntentBuilder intent(Context context) {
        return new SeeLogisticsTwoIntentBuilder(context);
    }

    public static SeeLogisticsTwoIntentBuilder intent(Fragment fragment) {
        return new SeeLogisticsTwoIntentBuilder(fragment);
    }

    public static SeeLogisticsTwoIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new SeeLogisticsTwoIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5, and only for a first non-repeated back press, is onBackPressed
        // called here; super.onKeyDown runs regardless.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the layout leave the matching field null.
        goodsCount = ((TextView) hasViews.findViewById(R.id.tv_goods_count));
        expressCompany = ((TextView) hasViews.findViewById(R.id.tv_express_company));
        goodsImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic));
        logisticsList = ((MyListView) hasViews.findViewById(R.id.lv_logistics));
        logisticsStatus = ((TextView) hasViews.findViewById(R.id.tv_logistics_status));
        waybillNum = ((TextView) hasViews.findViewById(R.id.tv_waybill_num));
        View view_back = hasViews.findViewById(R.id.ib_back);
        if (view_back!= null) {
            // The back listener is attached only if ib_back exists in the layout.
            view_back.setOnClickListener(new LogisticsTwoBackClickListener(this));
        }
        // Runs after all six fields are assigned, so afterViews and the rendering code see the
        // bound views.
        afterViews();
    }

    private void loadLogistics() {
        // With no bundle or no order_id key, orderId keeps its previous value.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(EXTRA_ORDER_ID)) {
                orderId = args.getString(EXTRA_ORDER_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Updates orderId from the new intent but sends no new request; a fresh fetch happens only
        // when afterViews runs again.
        super.setIntent(newIntent);
        loadLogistics();
    }

    public static class SeeLogisticsTwoIntentBuilder
        extends ActivityIntentBuilder<SeeLogisticsTwoIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public SeeLogisticsTwoIntentBuilder(Context context) {
            super(context, SeeLogisticsTwoActivity_.class);
        }

        public SeeLogisticsTwoIntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent.
            super(fragment.getActivity(), SeeLogisticsTwoActivity_.class);
            this.fragment = fragment;
        }

        public SeeLogisticsTwoIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SeeLogisticsTwoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Checks the support fragment first, then the platform fragment, then the context,
            // matching the constructor that was used.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options overload is used only from API 16 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat picks the call suited to the running API level for the
                        // options.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nowhere to return a result, so the request
                        // code is not used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public SeeLogisticsTwoActivity_.SeeLogisticsTwoIntentBuilder orderId(String orderId) {
            // Puts the id under order_id; the builder is returned so calls can be chained.
            return super.extra(EXTRA_ORDER_ID, orderId);
        }

    }

}
