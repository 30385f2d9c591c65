/*
 * Wires AreaRegionCityActivity to its layout and intent at run time. onCreate registers this
 * activity with its own view notifier, reads area_id and then sets activity_region_province. That
 * fires onViewChanged, which binds listView, attaches the back and item listeners and calls
 * afterViews, so the area request always sees the injected id. No onActivityResult routing is
 * added here, and AreaRegionCityIntentBuilder launches the screen from an activity or either kind
 * of fragment.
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
 * Subclass of AreaRegionCityActivity that reads the parent area_id and binds the list and the
 * back button once the content view is set.
 */
public final class AreaRegionCityActivity_ extends AreaRegionCityActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key that injectExtras copies into areaId; callers must use this name.
     */
    public final static String AREA_ID_EXTRA = "area_id";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier before registration makes the listener land on it;
        // the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so afterViews sends the area request only
        // after areaId has been injected.
        setContentView(R.layout.activity_region_province);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after the view is in place, so setting the content again rebinds
        // listView and sends the area request again.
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

    public static AreaRegionCityIntentBuilder intent(Context context) {
        return new AreaRegionCityIntentBuilder(context);
    }

    public static AreaRegionCityIntentBuilder intent(android.app.Fragment fragment) {
        return new AreaRegionCityIntentBuilder(fragment);
    }

    public static AreaRegionCityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new AreaRegionCityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first back-key press is routed to onBackPressed, and the event
        // still reaches the superclass.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new AreaRegionCityClickListener(this));
            }
        }
        // Without a listView in the layout no item listener is attached, but afterViews is still
        // called.
        if (listView!= null) {
            listView.setOnItemClickListener(new AreaRegionCityItemClickListener(this));
        }
        afterViews();
    }

    /**
     * Overwrites areaId only when area_id is present; with no extras the initial value stays.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(AREA_ID_EXTRA)) {
                areaId = extras_.getString(AREA_ID_EXTRA);
            }
        }
    }

    /**
     * A new intent refreshes areaId but does not request the list again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class AreaRegionCityIntentBuilder
        extends ActivityIntentBuilder<AreaRegionCityIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AreaRegionCityIntentBuilder(Context context) {
            super(context, AreaRegionCityActivity_.class);
        }

        public AreaRegionCityIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AreaRegionCityActivity_.class);
            this.fragment = fragment;
        }

        public AreaRegionCityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AreaRegionCityActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an activity context,
            // so the result returns to the caller that was given. A context that is not an
            // activity can only start the screen, so no result comes back. Fragments and plain
            // contexts get launch options only from Jelly Bean on.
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
