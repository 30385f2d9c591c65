/*
 * Extends MyPraisedActivity to bind its list and back row at runtime. onCreate swaps in this
 * instance's notifier and registers the activity on it. It then runs the superclass onCreate,
 * restores the earlier notifier and sets the layout. Setting the layout through any setContentView
 * override fires the notifier, which calls onViewChanged; that assigns listView, hooks the back
 * row to onBackClick and then runs afterViews. This activity reads no extras. The nested builder
 * makes intents aimed at this class and chooses how to start them.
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

/**
 * Subclass of MyPraisedActivity that binds the list and the back button once the content view is
 * set.
 */
public final class MyPraisedActivity_ extends MyPraisedActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current before registerViewListener, since registration goes to the
        // current notifier. The earlier one is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so afterViews, reached through the notifier,
        // runs once the superclass setup is complete.
        setContentView(R.layout.activity_my_praised);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        // Only the listener is registered; there are no extras to copy for this screen.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after inflation so that findViewById in onViewChanged can see the new
        // views.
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

    public static MyPraisedIntentBuilder intent(Context context) {
        return new MyPraisedIntentBuilder(context);
    }

    public static MyPraisedIntentBuilder intent(android.app.Fragment fragment) {
        return new MyPraisedIntentBuilder(fragment);
    }

    public static MyPraisedIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MyPraisedIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 the first back key press is sent to onBackPressed by hand; presses
        // after the first while the key is held are ignored here. The event is still passed to
        // super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews calls setAdapter and setMode on this field, so a layout without lv_my_praised
        // would fail there.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_my_praised));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            // A layout with no back row just gets no listener.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MyPraisedActivity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        // afterViews runs on every content view change, and each run starts another page load.
        afterViews();
    }

    public static class MyPraisedIntentBuilder
        extends ActivityIntentBuilder<MyPraisedIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MyPraisedIntentBuilder(Context context) {
            super(context, MyPraisedActivity_.class);
        }

        public MyPraisedIntentBuilder(android.app.Fragment fragment) {
            // The host activity is the context, and the fragment is kept so a result returns to
            // it.
            super(fragment.getActivity(), MyPraisedActivity_.class);
            this.fragment = fragment;
        }

        public MyPraisedIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyPraisedActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment, then the framework fragment, then an Activity context. A
         * non-Activity context gets a plain start with no request code, so no result can come
         * back.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Options can only be passed from JELLY_BEAN on; older versions start without
                    // lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity can receive a result, so this is the last path that still
                    // uses requestCode.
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
