/*
 * Subclass that gives PhoneFriendActivity its extras, views and click wiring. onCreate reads
 * member_id before the layout is set, so afterViews can pass it to the adapter. Setting the
 * content view notifies this activity, whose onViewChanged binds the search box and list, attaches
 * the back and search listeners and then runs afterViews. PhoneFriendIntentBuilder starts it from
 * a context or from either kind of fragment.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PhoneFriendActivity that reads member_id and binds the search box, the list and
 * the buttons once the content view is set.
 */
public final class PhoneFriendActivity_ extends PhoneFriendActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MEMBER_ID_EXTRA = "member_id";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current while this activity registers on it, and the previous one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which fires onViewChanged and therefore afterViews and the
        // contact upload.
        setContentView(R.layout.activity_phone_friend);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Every content change notifies again, and that reruns afterViews, including a new adapter and
     * a new upload.
     */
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

    /**
     * Callers add member_id to the builder; the launched class is this subclass, so the wiring
     * runs.
     */
    public static PhoneFriendIntentBuilder intent(Context context) {
        return new PhoneFriendIntentBuilder(context);
    }

    public static PhoneFriendIntentBuilder intent(android.app.Fragment fragment) {
        return new PhoneFriendIntentBuilder(fragment);
    }

    public static PhoneFriendIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new PhoneFriendIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the first back press is sent to onBackPressed by hand before the key
        // goes to super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews uses both fields without checks, so et_search and lv_phone_friend must be in
        // the layout.
        searchView = ((EditText) hasViews.findViewById(R.id.et_search));
        refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_phone_friend));
        {
            // A button missing from the layout gets no listener, and no error is raised.
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new PhoneFriendClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_search);
            if (view!= null) {
                view.setOnClickListener(new PhoneFriendActionClickListener(this));
            }
        }
        // afterViews runs once both view fields are assigned.
        afterViews();
    }

    private void injectExtras() {
        // memberId keeps its empty default unless the bundle holds the key.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MEMBER_ID_EXTRA)) {
                memberId = extras_.getString(MEMBER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Builder that keeps the starting fragment so startForResult can return the result to it.
     */
    public static class PhoneFriendIntentBuilder
        extends ActivityIntentBuilder<PhoneFriendIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public PhoneFriendIntentBuilder(Context context) {
            super(context, PhoneFriendActivity_.class);
        }

        public PhoneFriendIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), PhoneFriendActivity_.class);
            this.fragment = fragment;
        }

        public PhoneFriendIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhoneFriendActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context;
            // launch options are passed only from JELLY_BEAN on.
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
                    // A context that is not an Activity cannot get a result, so it starts the
                    // screen plainly without the request code.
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
