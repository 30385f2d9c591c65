/*
 * Subclass of DesignerBrandActivity that reads the designer id and source type from the launching
 * intent, binds the list, the empty view and the back button from activity_designer_brand, and
 * then calls afterViews. The order in onCreate matters: this activity registers as listener on its
 * own notifier before super.onCreate, and the layout is set afterwards, so setting it is what
 * triggers onViewChanged. reload is routed through a main-looper Handler, so the superclass reload
 * runs on the UI thread after the caller returns. The nested builder fills the launch intent and
 * starts it from a context, a platform fragment or a support fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 品牌
 */
public final class DesignerBrandActivity_ extends DesignerBrandActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Intent extra key whose string value setupList copies into designerId; the builder's keyword
     * method writes under the same key.
     */
    public static final String KEYWORD_EXTRA = "keyword";

    /**
     * Key of the int extra that setupList copies into sourceType; the builder's type method uses
     * the same string.
     */
    public static final String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so reload posts its work to the UI thread whichever thread calls
     * it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // lets BrandReloadRunnable run the superclass reload on the main thread
    static void callSuperReload(DesignerBrandActivity_ activity) {
        activity.superReload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for the span of super.onCreate, so the registration in
        // initBundle lands on it; the previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        initBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and then calls
        // afterViews; this must stay after super.onCreate.
        setContentView(R.layout.activity_designer_brand);
    }

    private void initBundle(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupList();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static DesignerBrandActivityBuilder intent(Context context) {
        return new DesignerBrandActivityBuilder(context);
    }

    public static DesignerBrandActivityBuilder intent(Fragment fragment) {
        return new DesignerBrandActivityBuilder(fragment);
    }

    public static DesignerBrandActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new DesignerBrandActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first Back press (repeat count 0) is sent to onBackPressed before
        // the key also reaches the superclass; on newer levels only the superclass handles it.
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
        emptyLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_no_brand);
        listView = (PullToRefreshListView) hasViews.findViewById(R.id.prt_pro_brand);
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back != null) {
            view_ib_back.setOnClickListener(new DesignerBrandClickListener(this));
        }
        afterViews();
    }

    private void setupList(){
        // Runs from initBundle before super.onCreate and again from setIntent; with no extras, or
        // a missing key, designerId and sourceType keep their current values.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(KEYWORD_EXTRA)) {
                designerId = bundle.getString(KEYWORD_EXTRA);
            }
            if (bundle.containsKey(TYPE_EXTRA)) {
                sourceType = bundle.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so designerId and sourceType follow the new intent; the views are
        // not rebound and nothing is reloaded here.
        setupList();
    }

    @Override
    public void reload() {
        // Does not reload at once: the runnable calls back into superReload on the main thread, so
        // the superclass reload happens after this method returns.
        handler_.post(new BrandReloadRunnable(this));
    }

    public static class DesignerBrandActivityBuilder extends
            ActivityIntentBuilder<DesignerBrandActivityBuilder> {

        private Fragment fragment_;

        private android.support.v4.app.Fragment supportFragment_;

        public DesignerBrandActivityBuilder(Context context) {
            super(context, DesignerBrandActivity_.class);
        }

        public DesignerBrandActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), DesignerBrandActivity_.class);
            fragment_ = fragment;
        }

        public DesignerBrandActivityBuilder(
                android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DesignerBrandActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an Activity
            // context; the options bundle is not passed on the support fragment path, and on the
            // platform fragment path only from API 16.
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
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity gets no result, so requestCode is unused here
                // and the intent is started plainly, with options only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public DesignerBrandActivityBuilder keyword(String keyword) {
            return super.extra("keyword", keyword);
        }

        public DesignerBrandActivityBuilder type(int type) {
            return super.extra("type", type);
        }
    }

    /**
     * Private bridge to the superclass reload, reached through callSuperReload, since reload
     * itself is overridden to post instead of run.
     */
    private void superReload() {
        super.reload();
    }

}
