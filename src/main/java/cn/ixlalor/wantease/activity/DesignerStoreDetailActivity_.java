/*
 * Subclass of DesignerStoreDetailActivity that reads the store id from the launching intent, binds
 * the avatar, name, count, collect, title, grid and scroll views from
 * activity_designer_store_detail, and then calls afterViews, which starts loading. In onCreate the
 * extra is injected while this activity's notifier is installed and before super.onCreate, so
 * storeId is set before any view work. setContentView, called afterwards, is what triggers
 * onViewChanged. setIntent re-reads the extra for a replacing intent. The nested builder puts
 * store_id into the intent and starts the activity from a context, a platform fragment or a
 * support fragment, optionally for a result.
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
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 特色店铺
 */
public final class DesignerStoreDetailActivity_ extends
        DesignerStoreDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * Key of the store id extra; the builder's storeId method writes the same string.
     */
    public static final String EXTRA_STORE_ID = "store_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around initBundle and super.onCreate, so the listener
        // registration in initBundle targets this activity's own notifier; the previous one is
        // restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        initBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the views and starts loading via
        // afterViews.
        setContentView(R.layout.activity_designer_store_detail);
    }

    private void initBundle(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets findViewById in onViewChanged see the new
        // views; each overload does the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,
            ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DesignerStoreDetailActivityBuilder intent(
            Context context) {
        return new DesignerStoreDetailActivityBuilder(context);
    }

    public static DesignerStoreDetailActivityBuilder intent(
            Fragment fragment) {
        return new DesignerStoreDetailActivityBuilder(fragment);
    }

    public static DesignerStoreDetailActivityBuilder intent(
            android.support.v4.app.Fragment fragment) {
        return new DesignerStoreDetailActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first Back press (repeat count 0) goes to onBackPressed before the
        // key reaches the superclass.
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
        // Only the back button is null-checked; the other views are assigned as found, and
        // afterViews uses goodsGrid and scrollView directly.
        designerAvatar = (SimpleDraweeView) hasViews
                .findViewById(R.id.sdv_designer_avatar);
        storeName = (TextView) hasViews.findViewById(R.id.tv_store_name);
        goodsCount = (TextView) hasViews.findViewById(R.id.tv_goods_count);
        storeCollect = (TextView) hasViews.findViewById(R.id.tv_store_collect);
        scrollView = (PullToRefreshScrollView) hasViews
                .findViewById(R.id.pull_refresh_scrollview);
        goodsGrid = (MyGridView) hasViews.findViewById(R.id.gv_goods);
        titleView = (TextView) hasViews.findViewById(R.id.tv_title);
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back != null) {
            view_ib_back.setOnClickListener(new DesignerStoreDetailClickListener(this));
        }
        // Must come last: afterViews uses goodsGrid and scrollView bound above.
        afterViews();
    }

    private void injectExtras(){
        // With no extras or no store_id key, storeId keeps its current value.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_STORE_ID)) {
                storeId = bundle.getString(EXTRA_STORE_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates storeId only; views are not rebound and no load starts here.
        injectExtras();
    }

    public static class DesignerStoreDetailActivityBuilder extends
            ActivityIntentBuilder<DesignerStoreDetailActivityBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public DesignerStoreDetailActivityBuilder(Context context) {
            super(context, DesignerStoreDetailActivity_.class);
        }

        public DesignerStoreDetailActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), DesignerStoreDetailActivity_.class);
            fragment_ = fragment;
        }

        public DesignerStoreDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DesignerStoreDetailActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment comes before a platform fragment, which comes before the context;
            // options are not passed for the support fragment, and for the platform fragment only
            // from API 16.
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode,
                            lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent,
                        requestCode, lastOptions);
            } else {
                // With a non-Activity context requestCode is unused and the activity starts
                // without a result, with options only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Same key as EXTRA_STORE_ID, which injectExtras reads.
         */
        public DesignerStoreDetailActivityBuilder storeId(String storeId) {
            return super.extra("store_id", storeId);
        }
    }

}
