/*
 * Completes SearchClassGoodsActivity at runtime. The gc_id_two extra is copied into gcId before
 * super.onCreate. Setting the search layout then fires onViewChanged, which finds the search box,
 * pull-to-refresh view and goods grid, wires the back and search buttons and calls afterViews,
 * whose first load already uses gcId. setIntent re-reads the extra, and the static intent methods
 * return a builder that starts this subclass from a context or from either kind of fragment.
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
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import cn.ixlalor.wantease.weiget.MyGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SearchClassGoodsActivity that reads gc_id_two and binds the search box, the goods
 * grid and the buttons once the content view is set.
 */
public final class SearchClassGoodsActivity_ extends SearchClassGoodsActivity
    implements HasViews, OnViewChangedListener
{

    public final static String GC_ID_TWO_EXTRA = "gc_id_two";
    /**
     * Receives this activity's registration and calls onViewChanged on every setContentView.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around super.onCreate so registerViewListener adds this
        // activity to it, then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what binds the views and starts the first goods request
        // through afterViews.
        setContentView(R.layout.activity_search_class_goods);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Done before super.onCreate so gcId is set by the time afterViews sends its first
        // request.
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

    public static SearchClassGoodsIntentBuilder intent(Context context) {
        return new SearchClassGoodsIntentBuilder(context);
    }

    public static SearchClassGoodsIntentBuilder intent(android.app.Fragment fragment) {
        return new SearchClassGoodsIntentBuilder(fragment);
    }

    public static SearchClassGoodsIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new SearchClassGoodsIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling is added only below SDK 5; the event is passed on to the superclass in
        // every case.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchInput = ((EditText) hasViews.findViewById(R.id.et_search));
        refreshView = ((PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_goods));
        // Fields stay null for ids missing from the layout; the button listeners below are set
        // only when their views exist.
        goodsGrid = ((MyGridView) hasViews.findViewById(R.id.gv_search_goods));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            if (view!= null) {
                view.setOnClickListener(new SearchClassGoodsClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_search);
            if (view!= null) {
                view.setOnClickListener(new SearchClassGoodsOtherClickListener(this));
            }
        }
        // Runs only after all three fields and both click listeners are set.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no gc_id_two key, gcId keeps its default empty string.
        if (extras_!= null) {
            if (extras_.containsKey(GC_ID_TWO_EXTRA)) {
                gcId = extras_.getString(GC_ID_TWO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent updates gcId, but nothing reloads the goods here.
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Each constructor fixes the target class; the fragment forms take the fragment's activity as
     * context and keep the fragment for startForResult.
     */
    public static class SearchClassGoodsIntentBuilder
        extends ActivityIntentBuilder<SearchClassGoodsIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SearchClassGoodsIntentBuilder(Context context) {
            super(context, SearchClassGoodsActivity_.class);
        }

        public SearchClassGoodsIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), SearchClassGoodsActivity_.class);
            this.fragment = fragment;
        }

        public SearchClassGoodsIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SearchClassGoodsActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Example: built from a support fragment, the result returns to that fragment's
         * onActivityResult. Built from a non-Activity context, no result can return, so a plain
         * startActivity is used.
         */
        @Override
        public void startForResult(int requestCode) {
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
