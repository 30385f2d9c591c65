/*
 * Subclass of GoodsCollectionActivity that carries out its annotations. Once a layout is set, it
 * binds listView to plv_goods_collect, attaches the back-button click listener and calls
 * afterViews. onCreate swaps in this instance's OnViewChangedNotifier while super.onCreate runs,
 * registers itself on it, then restores the previous one, and each setContentView override fires
 * that notifier. This screen reads no intent extras, and its builder sets none. The static intent
 * methods return a builder that launches this class from a Context, a platform Fragment or a
 * support Fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsCollectionActivity_
    extends GoodsCollectionActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is put back after super.onCreate, so the swap covers only that
        // call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate; triggers onViewChanged, which binds listView and calls
        // afterViews.
        setContentView(R.layout.activity_goods_collection);
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        // Only registers this activity, since there are no extras to read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged. Each further setContentView call rebinds listView and runs
        // afterViews again, which creates new API clients and posts another start-refresh task.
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

    public static GoodsCollectionActivityBuilder intent(Context context) {
        return new GoodsCollectionActivityBuilder(context);
    }

    public static GoodsCollectionActivityBuilder intent(android.app.Fragment fragment) {
        return new GoodsCollectionActivityBuilder(fragment);
    }

    public static GoodsCollectionActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new GoodsCollectionActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only below platform level 5, and only on the first back key event of a press
        // (repeat count 0). The event still goes to super.onKeyDown afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.plv_goods_collect));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        // The back listener is attached only when ib_back exists in the layout.
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new GoodsCollectionClickListener(this));
        }
        // Must follow the listView assignment, because initListeners inside afterViews calls
        // methods on listView.
        afterViews();
    }

    public static class GoodsCollectionActivityBuilder
        extends ActivityIntentBuilder<GoodsCollectionActivityBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public GoodsCollectionActivityBuilder(Context context) {
            super(context, GoodsCollectionActivity_.class);
        }

        /**
         * getActivity() gives the context, so the fragment must be attached when the builder is
         * created.
         */
        public GoodsCollectionActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), GoodsCollectionActivity_.class);
            fragment_ = fragment;
        }

        public GoodsCollectionActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GoodsCollectionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context, so the result reaches whichever of them started it. lastOptions is passed
            // where the call accepts it, on Jelly Bean and later for the platform calls. A Context
            // that is not an Activity cannot receive a result, so that branch calls startActivity
            // and drops requestCode.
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

    }

}
