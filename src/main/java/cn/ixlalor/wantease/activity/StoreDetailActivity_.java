/*
 * Reads the store_id extra into StoreDetailActivity, binds its title bar and back/more clicks, and
 * runs afterViews once the layout is set. Inside onCreate, init_ registers this object with its
 * own notifier and copies the extra into storeId before super.onCreate. storeId is therefore ready
 * when setContentView fires onViewChanged and afterViews sends the detail request. setIntent
 * re-reads the extra. The nested builder stores storeId under the same key and launches from a
 * context or either kind of fragment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyPullToZoomScrollViewEx;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDetailActivity_
    extends StoreDetailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_STORE_ID = "store_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // During init_ and super.onCreate this instance's notifier is the current one; it is
        // swapped back before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is what first drives onViewChanged and, through it, afterViews and the detail
        // request.
        setContentView(R.layout.activity_store_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extra is read before super.onCreate and before setContentView, so storeId is already
        // set when loadStoreDetail builds its request.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is installed, so the lookups in onViewChanged
        // find the new views.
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

    public static StoreDetailActivity_.StoreDetailIntentBuilder_ intent(Context context) {
        return new StoreDetailActivity_.StoreDetailIntentBuilder_(context);
    }

    public static StoreDetailActivity_.StoreDetailIntentBuilder_ intent(android.app.Fragment fragment) {
        return new StoreDetailActivity_.StoreDetailIntentBuilder_(fragment);
    }

    public static StoreDetailActivity_.StoreDetailIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StoreDetailActivity_.StoreDetailIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed, so the first press is
        // forwarded here by hand.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before afterViews, which uses scrollView right away.
        titleBar = ((RelativeLayout) hasViews.findViewById(R.id.rl_title));
        scrollView = ((MyPullToZoomScrollViewEx) hasViews.findViewById(R.id.scroll_view));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_title));
        // Each title-bar view gets a listener only if it exists in the layout; a missing id is
        // skipped without error.
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back!= null) {
            view_ll_back.setOnClickListener(new StoreDetailViewClickListener(this));
        }
        View view_ll_more = hasViews.findViewById(R.id.ll_more);
        if (view_ll_more!= null) {
            view_ll_more.setOnClickListener(new StoreDetailActionClickListener(this));
        }
        // Runs afterViews on every notification, so each setContentView call sends a new
        // detail request.
        afterViews();
    }

    private void injectExtras_() {
        // If there are no extras, or the store_id key is absent, storeId keeps its current value;
        // a key mapped to null sets it to null.
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey(EXTRA_STORE_ID)) {
                this.storeId = bundle_.getString(EXTRA_STORE_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent updates storeId only; the views and the data already loaded are not
        // refreshed here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class StoreDetailIntentBuilder_
        extends ActivityIntentBuilder<StoreDetailActivity_.StoreDetailIntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public StoreDetailIntentBuilder_(Context context) {
            super(context, StoreDetailActivity_.class);
        }

        public StoreDetailIntentBuilder_(android.app.Fragment fragment) {
            // The fragment's getActivity() is used as the context and is null while the fragment
            // is detached.
            super(fragment.getActivity(), StoreDetailActivity_.class);
            fragment_ = fragment;
        }

        public StoreDetailIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StoreDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The value is stored under "store_id", which matches EXTRA_STORE_ID, and the builder is
         * returned so further calls can be chained before starting.
         */
        public StoreDetailActivity_.StoreDetailIntentBuilder_ storeId(String storeId) {
            return super.extra("store_id", storeId);
        }

        @Override
        public void startForResult(int requestCode) {
            // Launchers are tried in order: support fragment, platform fragment, then the context.
            // Options go to a platform fragment only from Jelly Bean on, and a non-Activity
            // context starts the activity without requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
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

    }

}
