/*
 * Subclass of GoodsClassActivity that carries out its annotations. It copies the gc_name and gc_id
 * intent extras into extraGcName and extraGcId, finds the views by id, attaches the back and
 * search click listeners and then calls afterViews. onCreate installs this instance's
 * OnViewChangedNotifier while super.onCreate runs, registers itself on it, and restores the
 * previous notifier afterwards. Each setContentView override fires that notifier, so onViewChanged
 * runs as soon as a layout is set. The static intent methods return a builder that launches this
 * class from a Context, a platform Fragment or a support Fragment; gcName and gcId write the same
 * two extra keys.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsClassActivity_
    extends GoodsClassActivity
    implements HasViews, OnViewChangedListener {

    /**
     * The same keys that injectExtras reads and that the builder's gcName and gcId write.
     */
    public static final String GC_NAME_EXTRA = "gc_name";
    public static final String GC_ID_EXTRA = "gc_id";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. It is put back once
        // super.onCreate returns, so the swap covers only that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView runs after super.onCreate and triggers onViewChanged, which binds views
        // and then calls afterViews.
        setContentView(R.layout.activity_goods_class);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read here, before super.onCreate and before the layout is set, so extraGcId
        // and extraGcName are ready when afterViews runs.
        this.injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged on this activity. A second setContentView call would bind the views
        // again and run afterViews again.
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

    public static GoodsClassActivityBuilder intent(Context context) {
        return new GoodsClassActivityBuilder(context);
    }

    public static GoodsClassActivityBuilder intent(android.app.Fragment fragment) {
        return new GoodsClassActivityBuilder(fragment);
    }

    public static GoodsClassActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new GoodsClassActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 the framework does not route the back key to onBackPressed. So
        // the first, non-repeated press is forwarded here, and super.onKeyDown still runs
        // afterwards in every case.
        if ((SdkVersionHelper.getSdkInt() < 5)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        goodsGrid = ((MyGridView) hasViews.findViewById(R.id.gv_goods));
        scrollView = ((PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_scrollview));
        goodsClassRecycler = ((RecyclerView) hasViews.findViewById(R.id.rv_goods_class));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        hotSellRecycler = ((RecyclerView) hasViews.findViewById(R.id.rv_hot_sell));
        // Click listeners are attached only when the view exists, so a layout without ib_back or
        // cv_search simply gets no handler for it.
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new GoodsClassClickListener1(this));
        }
        View view_cv_search = hasViews.findViewById(R.id.cv_search);
        if (view_cv_search!= null) {
            view_cv_search.setOnClickListener(new GoodsClassClickListener2(this));
        }
        // Called last, once every view field above has been assigned.
        afterViews();
    }

    private void injectExtras() {
        Bundle bundle_ = getIntent().getExtras();
        // With no extras bundle, both fields keep their earlier values. An absent key also leaves
        // its field unchanged, while a present key holding null sets the field to null.
        if (bundle_!= null) {
            if (bundle_.containsKey("gc_name")) {
                extraGcName = bundle_.getString("gc_name");
            }
            if (bundle_.containsKey("gc_id")) {
                extraGcId = bundle_.getString("gc_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are updated here. afterViews is not called again, so nothing is reloaded
        // from the new extras.
        injectExtras();
    }

    public static class GoodsClassActivityBuilder
        extends ActivityIntentBuilder<GoodsClassActivityBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public GoodsClassActivityBuilder(Context context) {
            super(context, GoodsClassActivity_.class);
        }

        public GoodsClassActivityBuilder(Fragment fragment) {
            // getActivity() supplies the context, so the fragment must already be attached to an
            // activity when the builder is made.
            super(fragment.getActivity(), GoodsClassActivity_.class);
            fragment_ = fragment;
        }

        public GoodsClassActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GoodsClassActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in order: support fragment, then platform fragment, then an Activity
         * context, so the result returns to whichever of them started it. On Jelly Bean and later,
         * lastOptions is passed wherever the call accepts it. A Context that is not an Activity
         * cannot receive a result, so that branch calls startActivity and drops requestCode.
         */
        @Override
        public void startForResult(int requestCode) {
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
         * Returns this builder through extra, so the setters can be chained before start.
         */
        public GoodsClassActivityBuilder gcName(String gcName) {
            return super.extra("gc_name", gcName);
        }

        public GoodsClassActivityBuilder gcId(String gcId) {
            return super.extra("gc_id", gcId);
        }

    }

}
