/*
 * Wires InsConcernActivity to its intent and views. onCreate reads the personal_id extra into
 * personalId, then sets the layout. The content view change calls onViewChanged, which looks up
 * the list, hooks the back button and then runs afterViews, so the request always sees the passed
 * id. The nested builder starts this exact class from a context or a fragment, with personal_id
 * set through it.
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
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of InsConcernActivity that reads personal_id and binds the list and the back button
 * once the content view is set.
 */
public final class InsConcernActivity_ extends InsConcernActivity
    implements HasViews, OnViewChangedListener
{

    public final static String PERSONAL_ID_EXTRA = "personal_id";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier current so this activity's static registration attaches to it; the
        // earlier notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow injectExtras, since it triggers afterViews and the request with personalId.
        setContentView(R.layout.activity_ins_concern);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so another setContentView runs afterViews again and appends the
        // people a second time.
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

    public static InsConcernIntentBuilder intent(Context context) {
        return new InsConcernIntentBuilder(context);
    }

    public static InsConcernIntentBuilder intent(android.app.Fragment fragment) {
        return new InsConcernIntentBuilder(fragment);
    }

    public static InsConcernIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new InsConcernIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 there is no onBackPressed, so the first non-repeated Back press is
        // routed to it here before the default handling.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews calls setAdapter on this field, so the layout must hold lv_concern as a
        // ListView.
        listView = ((ListView) hasViews.findViewById(R.id.lv_concern));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            // Without an ll_back view, only the system Back closes the screen.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        InsConcernActivity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        // Runs last so listView is already assigned.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // No extras or a missing key keep the "" default.
            if (extras_.containsKey(PERSONAL_ID_EXTRA)) {
                // A key present with a null value sets personalId to null.
                personalId = extras_.getString(PERSONAL_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps personalId in step with a new intent, but sends no new request, so the list still
        // shows the earlier member's likes.
        injectExtras();
    }

    public static class InsConcernIntentBuilder
        extends ActivityIntentBuilder<InsConcernIntentBuilder>
    {

        /**
         * Only one of these is set, by the constructor used; startForResult starts through it so
         * the result returns there.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public InsConcernIntentBuilder(Context context) {
            super(context, InsConcernActivity_.class);
        }

        public InsConcernIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), InsConcernActivity_.class);
            this.fragment = fragment;
        }

        public InsConcernIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InsConcernActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order: support fragment, framework fragment, then context; the support fragment path
            // passes no options.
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
                    // For a non-Activity context no result can come back, so the screen is started
                    // plainly and requestCode is dropped.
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
