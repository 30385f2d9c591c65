/*
 * Binds the views of StoreCollectionActivity when its layout is set and provides builders that
 * launch it. onCreate puts this instance's OnViewChangedNotifier in place while init_ and
 * super.onCreate run, so the listener registered in init_ attaches to it. It then restores the
 * previous notifier and sets activity_store_collection. Each setContentView overload notifies that
 * notifier, which calls onViewChanged to look up the list and back button, attach listeners and
 * run afterViews. The nested builder starts the activity from a context, a platform fragment or a
 * support fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public final class StoreCollectionActivity_
    extends StoreCollectionActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // super.onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the previous notifier is restored. The overridden
        // setContentView below then fires onViewChanged on this instance's own notifier.
        setContentView(R.layout.activity_store_collection);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the findViewById calls in onViewChanged
        // search the newly installed layout.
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

    public static StoreCollectionActivity_.StoreCollectionIntentBuilder_ intent(Context context) {
        return new StoreCollectionActivity_.StoreCollectionIntentBuilder_(context);
    }

    public static StoreCollectionActivity_.StoreCollectionIntentBuilder_ intent(android.app.Fragment fragment) {
        return new StoreCollectionActivity_.StoreCollectionIntentBuilder_(fragment);
    }

    public static StoreCollectionActivity_.StoreCollectionIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StoreCollectionActivity_.StoreCollectionIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so it is
        // called here on the first press (repeat count 0). super still receives the key
        // afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is assigned even when the id is missing, which leaves refreshListView null; in
        // that case the item listener below is skipped.
        refreshListView = (PullToRefreshListView) hasViews.findViewById(R.id.plv_store_collect);
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new StoreCollectionClickListener(this));
        }
        if (refreshListView!= null) {
            refreshListView.setOnItemClickListener(new StoreCollectionItemClickListener(this));
        }
        // afterViews runs last, after refreshListView has been assigned.
        afterViews();
    }

    public static class StoreCollectionIntentBuilder_
        extends ActivityIntentBuilder<StoreCollectionActivity_.StoreCollectionIntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public StoreCollectionIntentBuilder_(Context context) {
            super(context, StoreCollectionActivity_.class);
        }

        public StoreCollectionIntentBuilder_(android.app.Fragment fragment) {
            // getActivity() supplies the context, and it is null for a fragment that is not
            // attached to an activity.
            super(fragment.getActivity(), StoreCollectionActivity_.class);
            fragment_ = fragment;
        }

        public StoreCollectionIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StoreCollectionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launchers are tried in order: support fragment, then platform fragment, then the
            // context. lastOptions is passed to a fragment only from Jelly Bean on. A context that
            // is not an Activity cannot return a result, so requestCode is dropped on that path.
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
