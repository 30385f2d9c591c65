/*
 * Opens SearchGoodsActivity with its layout, its views bound and its keyword taken from the
 * launching intent, and builds the intents that start it. onCreate makes its own view-change
 * notifier current, registers itself and reads the extras before super.onCreate, then restores the
 * previous notifier and sets the content view. Every setContentView overload fires the notifier,
 * and its callback onViewChanged looks up the views and then calls afterViews. Callers start the
 * screen through intent(...) and IntentBuilder so that these steps run.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views, reads the keyword extra and builds launch intents for
 * SearchGoodsActivity; start it through intent so these bindings run.
 */
public final class SearchGoodsActivity_ extends SearchGoodsActivity implements HasViews, OnViewChangedListener {

    /**
     * The extra key is shared by bindListeners, which reads it, and by IntentBuilder.keyword,
     * which writes it.
     */
    public static final String KEYWORD_EXTRA = "keyword";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The handler is bound to the main looper, so reload runs the parent's reload on the UI thread
     * whichever thread calls it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current while prepareInjection runs so that the static
        // registration there lands on onViewChangedNotifier_. The previous notifier is put back
        // once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepareInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last because doing so fires notifyViewChanged. Views are therefore
        // bound, and afterViews runs, only after keyword has been read from the intent.
        setContentView(R.layout.activity_search_goods);
    }

    private void prepareInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bindListeners();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static SearchGoodsActivity_.IntentBuilder intent(Context context) {
        return new SearchGoodsActivity_.IntentBuilder(context);
    }

    public static SearchGoodsActivity_.IntentBuilder intent(Fragment fragment) {
        return new SearchGoodsActivity_.IntentBuilder(fragment);
    }

    public static SearchGoodsActivity_.IntentBuilder intent(
            android.support.v4.app.Fragment fragment) {
        return new SearchGoodsActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only on platform versions below 5, and only for a first press with
        // repeat count 0. The event still goes on to super.onKeyDown in every case.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout id that is absent leaves its field null. An id that belongs to a different view
        // type makes the cast throw ClassCastException.
        refreshView = ((PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_goods));
        backContainer = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_brand));
        gridView = ((MyGridView) hasViews.findViewById(R.id.gv_search_goods));
        View backView = hasViews.findViewById(R.id.ll_back);
        // The back click listener is attached only when the layout contains ll_back.
        if (backView!= null) {
            backView.setOnClickListener(new BackClickListener2(this));
        }
        // afterViews is called after all three fields are assigned, so it can use them.
        afterViews();
    }

    private void bindListeners() {
        // With no extras, or with no keyword entry, keyword keeps its current value. If the stored
        // value is null, keyword is set to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(KEYWORD_EXTRA)) {
                keyword = ((String) extras_.getString(KEYWORD_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras here means a replacement intent updates keyword; the views are not
        // bound again.
        bindListeners();
    }

    @Override
    public void reload() {
        // run the parent implementation on the main thread
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SearchGoodsActivity_.super.reload();
            }
        });
    }

    /**
     * Collects the extras and options for one launch and chooses what starts it: a support
     * fragment, a framework fragment, or the context.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<SearchGoodsActivity_.IntentBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            super(context, SearchGoodsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SearchGoodsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SearchGoodsActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Each constructor sets at most one fragment field, and the support fragment is
            // checked first. Options go with a framework fragment only from Jelly Bean on, and
            // never with the support fragment. A context that is not an Activity gets a plain
            // startActivity, so requestCode is dropped.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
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
         * Equivalent to extra(KEYWORD_EXTRA, keyword), and returns this builder for chaining.
         */
        public SearchGoodsActivity_.IntentBuilder keyword(String keyword) {
            return super.extra(KEYWORD_EXTRA, keyword);
        }

    }

}
