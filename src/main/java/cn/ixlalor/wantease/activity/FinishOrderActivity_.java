/*
 * Binds the finished-order layout to the parent activity and carries the pay serial from the
 * launching intent. onCreate makes this instance's notifier current, registers the activity and
 * reads the pay_sn extra, runs the parent's onCreate, restores the previous notifier and sets the
 * layout. Each setContentView overload fires the notifier; onViewChanged then fills the goods list
 * and the two receiver text views, attaches the back and bag listeners and calls afterViews. The
 * nested builder stores paySn under the same key and chooses how to start the screen for a result.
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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinishOrderActivity_
    extends FinishOrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so that onViewChanged runs against the new layout.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Key shared by injectExtras and the builder's paySn method; both must use this constant for
     * the value to arrive.
     */
    public static final String PAY_SN_EXTRA = "pay_sn";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerViewListener adds its listener to whichever notifier is current, so it runs
        // between this swap and the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which calls afterViews and so the
        // request that uses paySn.
        setContentView(R.layout.activity_finish_order);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        // Adds the listener to the notifier that onCreate made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // injectExtras fills paySn before super.onCreate runs. The superclass's loadOrder, which
        // sends the request, is private, so nothing here overrides it.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notifier fires only after the view is set, so findViewById in onViewChanged searches
        // the new layout.
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FinishOrderActivity_.FinishOrderIntentBuilder intent(Context context) {
        return new FinishOrderActivity_.FinishOrderIntentBuilder(context);
    }

    public static FinishOrderActivity_.FinishOrderIntentBuilder intent(Fragment fragment) {
        return new FinishOrderActivity_.FinishOrderIntentBuilder(fragment);
    }

    public static FinishOrderActivity_.FinishOrderIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new FinishOrderActivity_.FinishOrderIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On versions below 5 a first back press calls onBackPressed here and is then still passed
        // to super, so both run.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // lv_store fills goodsListView, and tv_consignee and tv_receipt_address fill the two views
        // refreshReceiver writes to.
        goodsListView = ((MyListView) hasViews.findViewById(R.id.lv_store));
        consigneeView = ((TextView) hasViews.findViewById(R.id.tv_consignee));
        addressView = ((TextView) hasViews.findViewById(R.id.tv_receipt_address));
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back!= null) {
            view_ll_back.setOnClickListener(new FinishOrderClickListener(this));
        }
        // Optional: if the layout has no ll_bag view, that row gets no listener.
        View view_ll_bag = hasViews.findViewById(R.id.ll_bag);
        if (view_ll_bag!= null) {
            view_ll_bag.setOnClickListener(new FinishOrderSecondClickListener(this));
        }
        // Called last, so the order request it starts runs only after every view field is
        // assigned.
        afterViews();
    }

    private void injectExtras() {
        // With no extras, or no pay_sn key, paySn keeps its value; on a fresh launch without the
        // extra it stays null and the order request is sent with null.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PAY_SN_EXTRA)) {
                paySn = extras_.getString(PAY_SN_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // paySn follows the new intent, but no new request is sent, because afterViews is not
        // called again.
        injectExtras();
    }

    public static class FinishOrderIntentBuilder
        extends ActivityIntentBuilder<FinishOrderActivity_.FinishOrderIntentBuilder >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public FinishOrderIntentBuilder(Context context) {
            super(context, FinishOrderActivity_.class);
        }

        public FinishOrderIntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so the result can go
            // back to it.
            super(fragment.getActivity(), FinishOrderActivity_.class);
            fragment_ = fragment;
        }

        public FinishOrderIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FinishOrderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Support fragment wins, then framework fragment, then an Activity context. A plain
            // Context cannot return a result, so the request code is dropped and the intent is
            // just started, with options only from API 16.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        /**
         * Stores paySn under pay_sn, the key read by injectExtras.
         */
        public FinishOrderActivity_.FinishOrderIntentBuilder paySn(String paySn) {
            return super.extra(FinishOrderActivity_.PAY_SN_EXTRA, paySn);
        }

    }

}
