/*
 * Binds the list and back button of SystemSendActivity and runs afterViews once a layout is set.
 * onCreate registers this object with its own notifier during init_ and super.onCreate, restores
 * the previous notifier, then sets activity_systemsend. Every setContentView overload notifies
 * that notifier, which calls onViewChanged. The nested builder starts the activity from a context,
 * a platform fragment or a support fragment.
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

public final class SystemSendActivity_
    extends SystemSendActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ attach here rather
        // than to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call is the point where onViewChanged runs and, through afterViews, the first page
        // is requested.
        setContentView(R.layout.activity_systemsend);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView, so onViewChanged sees the views of the
        // layout just set.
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

    public static SystemSendActivity_.SystemSendIntentBuilder_ intent(Context context) {
        return new SystemSendActivity_.SystemSendIntentBuilder_(context);
    }

    public static SystemSendActivity_.SystemSendIntentBuilder_ intent(android.app.Fragment fragment) {
        return new SystemSendActivity_.SystemSendIntentBuilder_(fragment);
    }

    public static SystemSendActivity_.SystemSendIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SystemSendActivity_.SystemSendIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 the back key does not reach onBackPressed by itself, so the first
        // press calls it before super handles the key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // listView is assigned before afterViews, which configures it right away. A layout
        // without lv_message leaves it null.
        listView = (PullToRefreshListView) hasViews.findViewById(R.id.lv_message);
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            // The back listener is attached only when ib_back exists in the layout.
            view_ib_back.setOnClickListener(new SystemSendClickListener(this));
        }
        afterViews();
    }

    public static class SystemSendIntentBuilder_
        extends ActivityIntentBuilder<SystemSendActivity_.SystemSendIntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public SystemSendIntentBuilder_(Context context) {
            super(context, SystemSendActivity_.class);
        }

        public SystemSendIntentBuilder_(android.app.Fragment fragment) {
            // The fragment's getActivity() becomes the context, and it is null for a detached
            // fragment.
            super(fragment.getActivity(), SystemSendActivity_.class);
            fragment_ = fragment;
        }

        public SystemSendIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SystemSendActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment takes precedence, then a platform fragment, then the context. On
            // the last path a non-Activity context cannot deliver a result, so only a plain
            // startActivity is made, with options from Jelly Bean on.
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
