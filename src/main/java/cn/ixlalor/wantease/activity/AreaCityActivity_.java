/*
 * Wires AreaCityActivity to the shared region layout and to its intent at run time. onCreate
 * registers this activity with its own view notifier, reads area_id and then sets
 * activity_region_province. Setting the content view fires onViewChanged, which binds listView,
 * attaches the back and item listeners and then calls afterViews. Results for request code 1 are
 * passed to onRegionResult, and AreaCityIntentBuilder launches the screen from an activity or
 * either kind of fragment.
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
 * Subclass of AreaCityActivity that reads the parent area_id, binds the list and the back
 * button, and routes the region picker's result to onRegionResult.
 */
public final class AreaCityActivity_ extends AreaCityActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key that injectExtras reads into areaId.
     */
    public final static String AREA_ID_EXTRA = "area_id";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerViewListener registers with the current notifier, so this instance's notifier is
        // installed first and the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Same layout as AreaRegionCityActivity; setting it fires onViewChanged and then
        // afterViews.
        setContentView(R.layout.activity_region_province);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the view is set, so a second call rebinds listView and runs
        // afterViews again.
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

    public static AreaCityIntentBuilder intent(Context context) {
        return new AreaCityIntentBuilder(context);
    }

    public static AreaCityIntentBuilder intent(android.app.Fragment fragment) {
        return new AreaCityIntentBuilder(fragment);
    }

    public static AreaCityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new AreaCityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first back-key press calls onBackPressed; the event is passed to
        // the superclass as well.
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
                view.setOnClickListener(new AreaCityClickListener(this));
            }
        }
        // The item listener is attached only when the layout has a listView; afterViews runs
        // either way.
        if (listView!= null) {
            listView.setOnItemClickListener(new AreaCityItemClickListener(this));
        }
        afterViews();
    }

    /**
     * areaId changes only when area_id is present; otherwise it keeps its initial value.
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
     * Re-reads area_id from a new intent without running afterViews again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass always gets the result first; only request code 1 reaches onRegionResult.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onRegionResult(resultCode, data);
                break;
        }
    }

    public static class AreaCityIntentBuilder
        extends ActivityIntentBuilder<AreaCityIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AreaCityIntentBuilder(Context context) {
            super(context, AreaCityActivity_.class);
        }

        public AreaCityIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AreaCityActivity_.class);
            this.fragment = fragment;
        }

        public AreaCityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AreaCityActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Launches through the support fragment first, then the platform fragment, then an
         * activity context, so the result goes back to whichever of these started the screen. A
         * context that is not an activity falls back to startActivity, and no result is returned
         * then. Options are applied only from Jelly Bean on, except through ActivityCompat, which
         * is always given them.
         */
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
