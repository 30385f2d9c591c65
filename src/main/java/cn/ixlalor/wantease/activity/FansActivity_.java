/*
 * Binds the fans layout to the parent activity and offers an intent builder to open it. onCreate
 * makes this instance's notifier current, registers the activity on it, runs the parent's
 * onCreate, restores the previous notifier and then sets the layout. Each setContentView overload
 * fires the notifier, which calls onViewChanged; that looks up the list view and back button and
 * then calls afterViews, where the parent starts loading. No intent extras are read.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FansActivity_
    extends FansActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload so that onViewChanged runs against the new layout.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerViewListener adds its listener to whichever notifier is current, so it has to
        // run between this swap and the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore; the listener is already on this instance's
        // notifier, so onViewChanged still runs.
        setContentView(R.layout.activity_fans);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static FansActivity_.FansIntentBuilder intent(Context context) {
        return new FansActivity_.FansIntentBuilder(context);
    }

    public static FansActivity_.FansIntentBuilder intent(Fragment fragment) {
        return new FansActivity_.FansIntentBuilder(fragment);
    }

    public static FansActivity_.FansIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new FansActivity_.FansIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On versions below 5 a first back press calls onBackPressed here and is then still passed
        // to super.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout id lv_fans fills fansListView, which the parent's refreshAdapter sets the
        // adapter on.
        fansListView = ((ListView) hasViews.findViewById(R.id.lv_fans));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new FansClickListener(this));
        }
        // Called last, so afterViews and the load it starts see the bound views.
        afterViews();
    }

    public static class FansIntentBuilder
        extends ActivityIntentBuilder<FansActivity_.FansIntentBuilder >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public FansIntentBuilder(Context context) {
            super(context, FansActivity_.class);
        }

        public FansIntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so the result can go
            // back to it.
            super(fragment.getActivity(), FansActivity_.class);
            fragment_ = fragment;
        }

        public FansIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FansActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Support fragment wins, then framework fragment, then an Activity context. A plain
            // Context cannot return a result, so it just starts the intent and ignores the request
            // code, passing options only from API 16.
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

    }

}
