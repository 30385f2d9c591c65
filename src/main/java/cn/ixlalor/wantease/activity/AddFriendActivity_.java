/*
 * Subclass of AddFriendActivity that wires up its views and supplies intent builders for starting
 * it. onCreate installs this activity's own notifier and registers itself as a listener, runs the
 * parent onCreate, then restores the previous notifier before inflating activity_add_friend. Every
 * setContentView overload then fires onViewChanged, which binds listView to lv_recommend, gives
 * ib_back, rl_add_phone and rl_add_wb each a new AddFriendClickListener3 if found, and finally
 * calls afterViews. The static intent methods return an AddFriendIntentBuilder, whose
 * startForResult picks a launcher from the support fragment, framework fragment or context it was
 * built with.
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

public final class AddFriendActivity_ extends AddFriendActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is installed only for the span of super.onCreate, so the listener added in
     * registerViewListener lands here and not in some other component's notifier.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to come before registerViewListener, because the static register call adds
        // to whichever notifier is current. Restoring the previous one right after super.onCreate
        // leaves that static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_add_friend);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the layout is set lets findViewById in onViewChanged see the new views.
        // Without this call the view fields stay null and afterViews never runs.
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

    public static AddFriendIntentBuilder intent(Context context) {
        return new AddFriendIntentBuilder(context);
    }

    public static AddFriendIntentBuilder intent(android.app.Fragment fragment) {
        return new AddFriendIntentBuilder(fragment);
    }

    public static AddFriendIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new AddFriendIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The framework routes Back to onBackPressed only from API level 5. On older platforms a
        // first, non-repeated Back press is sent there by hand, and super.onKeyDown still runs
        // afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Unlike the click targets below, listView is assigned with no null check. A layout
        // without lv_recommend leaves it null when afterViews runs.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_recommend));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            if (view!= null) {
                view.setOnClickListener(new AddFriendClickListener3(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_add_phone);
            if (view!= null) {
                view.setOnClickListener(new AddFriendClickListener3(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_add_wb);
            if (view!= null) {
                view.setOnClickListener(new AddFriendClickListener3(this));
            }
        }
        afterViews();
    }

    public static class AddFriendIntentBuilder
        extends ActivityIntentBuilder<AddFriendIntentBuilder>
    {

        /**
         * Each constructor sets at most one of these two fields. startForResult checks
         * supportFragment before fragment.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AddFriendIntentBuilder(Context context) {
            super(context, AddFriendActivity_.class);
        }

        public AddFriendIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AddFriendActivity_ .class);
            this.fragment = fragment;
        }

        public AddFriendIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddFriendActivity_ .class);
            supportFragment = fragment;
        }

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
