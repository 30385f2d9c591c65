/*
 * Wires HotWindowMoreActivity to its intent and views. onCreate reads the type extra, then sets
 * the layout. The content view change calls onViewChanged, which looks up the title and grid,
 * hooks the back button and then runs afterViews, so type is known before the title and the
 * request are chosen. The nested builder starts this exact class, with the type extra set through
 * it.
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
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import cn.ixlalor.wantease.weiget.MyGridView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HotWindowMoreActivity that reads type and binds the window grid and the back
 * button once the content view is set.
 */
public final class HotWindowMoreActivity_ extends HotWindowMoreActivity
    implements HasViews, OnViewChangedListener
{

    public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier current so this activity's static registration attaches to it; the
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow injectExtras, since it runs afterViews, which picks the title and the
        // request from type.
        setContentView(R.layout.activity_hot_window_more);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All overloads notify, so another setContentView runs afterViews again and sends another
        // request.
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

    public static HotWindowMoreIntentBuilder intent(Context context) {
        return new HotWindowMoreIntentBuilder(context);
    }

    public static HotWindowMoreIntentBuilder intent(android.app.Fragment fragment) {
        return new HotWindowMoreIntentBuilder(fragment);
    }

    public static HotWindowMoreIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new HotWindowMoreIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 there is no onBackPressed, so the first non-repeated Back press is
        // routed to it here, setting the isFinish result.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups happen before afterViews, which writes the title and sets the grid adapter.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        gridView = ((MyGridView) hasViews.findViewById(R.id.gv_hot_window));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            // Without an ll_back view, only the system Back closes the screen.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HotWindowMoreActivity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        // Runs last so both view fields are assigned.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // No extras or a missing key keep type at 0.
            if (extras_.containsKey(TYPE_EXTRA)) {
                // Bundle.getInt returns 0 when the value under the key is not an int, so a type
                // passed as a string falls into the hot showcases branch.
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates type for a new intent, but the title and grid stay as afterViews left them.
        injectExtras();
    }

    public static class HotWindowMoreIntentBuilder
        extends ActivityIntentBuilder<HotWindowMoreIntentBuilder>
    {

        /**
         * Only one of these is set, by the constructor used; startForResult starts through it so
         * the result returns there.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HotWindowMoreIntentBuilder(Context context) {
            super(context, HotWindowMoreActivity_.class);
        }

        public HotWindowMoreIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), HotWindowMoreActivity_.class);
            this.fragment = fragment;
        }

        public HotWindowMoreIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HotWindowMoreActivity_.class);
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
                    // A non-Activity context cannot receive a result, so requestCode is dropped
                    // and the code 1 result is lost.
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
