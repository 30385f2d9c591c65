/*
 * Extends GoodDetailActivity so that onCreate first copies the goods_id extra into goodsId, then
 * inflates activity_good_detail. The resulting change notice binds ten views (tabs, underlines,
 * pager, bottom bar, icons), attaches eight click listeners, and calls afterViews. setIntent
 * re-reads goods_id. The nested builder, obtained through the static intent methods, carries
 * goods_id via setGoodsId and starts this class from a context or from either kind of fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodDetailActivity_
    extends GoodDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key written by setGoodsId and read by initRefresh.
     */
    public static final String EXTRA_GOODS_ID = "goods_id";
    /**
     * init_ registers this activity here. Every setContentView overload notifies it, so each
     * layout change repeats the binding and afterViews.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While init_ and super.onCreate run, this notifier is the static current one, so
        // registrations attach to it. The earlier notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last; onViewChanged assigns the fields, then calls afterViews.
        setContentView(cn.ixlalor.wantease.R.layout.activity_good_detail);
    }

    /**
     * goodsId is loaded from the intent here, before super.onCreate and long before afterViews, so
     * afterViews already sees it; savedInstanceState is not used.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initRefresh();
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

    public static GoodDetailActivity_.GoodDetailIntentBuilder intent(Context context) {
        return new GoodDetailActivity_.GoodDetailIntentBuilder(context);
    }

    public static GoodDetailActivity_.GoodDetailIntentBuilder intent(Fragment supportFragment) {
        return new GoodDetailActivity_.GoodDetailIntentBuilder(supportFragment);
    }

    public static GoodDetailActivity_.GoodDetailIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new GoodDetailActivity_.GoodDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean _superResult;
        // Under SDK 5 the first back press (repeat count 0) goes to onBackPressed and then to
        // super.onKeyDown as well; from SDK 5 on, only super handles it.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((KeyEvent.KEYCODE_BACK == keyCode)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
            _superResult = super.onKeyDown(keyCode, event);
        } else {
            _superResult = super.onKeyDown(keyCode, event);
        }
        return _superResult;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field casts run even for missing ids, leaving nulls. Each clickable view is
        // null-checked before its listener is set, so a missing view is simply left without one.
        goodsUnderline = ((ImageView) hasViews.findViewById(cn.ixlalor.wantease.R.id.iv_goods));
        bottomBar = ((LinearLayout) hasViews.findViewById(cn.ixlalor.wantease.R.id.ll_bottom_v));
        detailTab = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_good_detail));
        evaluateUnderline = ((ImageView) hasViews.findViewById(cn.ixlalor.wantease.R.id.iv_evaluate));
        contentPager = ((ViewPager) hasViews.findViewById(cn.ixlalor.wantease.R.id.vp_content));
        evaluateTab = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_evaluate));
        goodsTab = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_goods));
        seeAllIcon = ((ImageView) hasViews.findViewById(cn.ixlalor.wantease.R.id.iv_nume_more));
        guideView = ((ImageView) hasViews.findViewById(cn.ixlalor.wantease.R.id.v_bg_guide));
        detailUnderline = ((ImageView) hasViews.findViewById(cn.ixlalor.wantease.R.id.iv_good_detail));
        View view_ib_back = hasViews.findViewById(cn.ixlalor.wantease.R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new GoodDetailViewClickListener1(this));
        }
        // Five of the eight listeners go on bound fields (seeAllIcon, the three tabs and
        // guideView); ib_back, ll_shopping_car and ll_buy are looked up only to receive clicks.
        if (seeAllIcon!= null) {
            seeAllIcon.setOnClickListener(new GoodDetailViewClickListener2(this));
        }
        if (goodsTab!= null) {
            goodsTab.setOnClickListener(new GoodDetailViewClickListener3(this));
        }
        if (detailTab!= null) {
            detailTab.setOnClickListener(new GoodDetailViewClickListener4(this));
        }
        if (evaluateTab!= null) {
            evaluateTab.setOnClickListener(new GoodDetailViewClickListener5(this));
        }
        View view_ll_shopping_car = hasViews.findViewById(cn.ixlalor.wantease.R.id.ll_shopping_car);
        if (view_ll_shopping_car!= null) {
            view_ll_shopping_car.setOnClickListener(new GoodDetailViewClickListener6(this));
        }
        View view_ll_buy = hasViews.findViewById(cn.ixlalor.wantease.R.id.ll_buy);
        if (view_ll_buy!= null) {
            view_ll_buy.setOnClickListener(new GoodDetailViewClickListener7(this));
        }
        if (guideView!= null) {
            guideView.setOnClickListener(new GoodDetailViewClickListener8(this));
        }
        // Called last so afterViews finds every field and listener set.
        afterViews();
    }

    private void initRefresh() {
        // goodsId changes only when the extras hold goods_id; otherwise it keeps its previous
        // value, e.g. the old id after setIntent with an intent lacking the key.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_GOODS_ID)) {
                goodsId = extras_.getInt(EXTRA_GOODS_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads goods_id, so goodsId follows the latest intent.
        super.setIntent(newIntent);
        initRefresh();
    }

    public static class GoodDetailIntentBuilder
        extends ActivityIntentBuilder<GoodDetailActivity_.GoodDetailIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentV4;

        public GoodDetailIntentBuilder(Context context) {
            super(context, GoodDetailActivity_.class);
        }

        public GoodDetailIntentBuilder(Fragment fragment) {
            // Takes the context from the fragment's host activity and remembers the fragment for
            // result delivery.
            super(fragment.getActivity(), GoodDetailActivity_.class);
            this.fragment = fragment;
        }

        public GoodDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GoodDetailActivity_.class);
            fragmentV4 = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch order: a support fragment ignores lastOptions, and a platform fragment passes
            // them only on Jelly Bean or later. An Activity goes through ActivityCompat with
            // options; any other Context uses startActivity, which drops requestCode, so no result
            // returns.
            if (fragmentV4 != null) {
                fragmentV4.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
         * Adds goods_id as an int extra and returns the builder for chaining; e.g. setGoodsId(42)
         * makes initRefresh set goodsId to 42 when the activity starts.
         */
        public GoodDetailActivity_.GoodDetailIntentBuilder setGoodsId(int goodsId) {
            return super.extra(EXTRA_GOODS_ID, goodsId);
        }

    }

}
