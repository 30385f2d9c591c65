/*
 * Completes RegionProvinceActivity at runtime. It installs its own OnViewChangedNotifier around
 * super.onCreate so that it is registered as a view listener, then sets the province layout, which
 * makes onViewChanged bind the list and back button and call afterViews. Results from the screen
 * started with request code 1 are passed to onAreaResult. The static intent methods return a
 * builder that launches this subclass from a context or from either kind of fragment.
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
 * Subclass of RegionProvinceActivity that binds the province list and the back button, and
 * routes the city picker's result to onAreaResult.
 */
public final class RegionProvinceActivity_ extends RegionProvinceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier and is told whenever a
     * content view is set.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must happen before registration so this activity joins this notifier, and it is
        // undone after super.onCreate so the previous notifier is current again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still fires notifyViewChanged,
        // which runs onViewChanged and afterViews.
        setContentView(R.layout.activity_region_province);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies, so views are bound whichever overload is used.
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

    public static RegionProvinceIntentBuilder intent(Context context) {
        return new RegionProvinceIntentBuilder(context);
    }

    public static RegionProvinceIntentBuilder intent(android.app.Fragment fragment) {
        return new RegionProvinceIntentBuilder(fragment);
    }

    public static RegionProvinceIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new RegionProvinceIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5 is the first, non-repeated back press sent to onBackPressed;
        // the key event still goes on to the superclass.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById here searches the layout just set; regionList is null if the layout lacks
        // the id.
        regionList = ((ListView) hasViews.findViewById(R.id.listView));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new RegionProvinceClickListener(this));
            }
        }
        if (regionList!= null) {
            regionList.setOnItemClickListener(new RegionProvinceItemClickListener(this));
        }
        // Runs after all fields and listeners are bound, so afterViews can use them.
        afterViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1 is routed; other codes are handled by the superclass alone.
            case 1:
                onAreaResult(resultCode, data);
                break;
        }
    }

    public static class RegionProvinceIntentBuilder
        extends ActivityIntentBuilder<RegionProvinceIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public RegionProvinceIntentBuilder(Context context) {
            super(context, RegionProvinceActivity_.class);
        }

        public RegionProvinceIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), RegionProvinceActivity_.class);
            this.fragment = fragment;
        }

        public RegionProvinceIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegionProvinceActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Launch order: a support fragment first, else a platform fragment (with options from
         * Jelly Bean on), else an Activity context. A non-Activity context cannot receive a
         * result, so it falls back to a plain startActivity.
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
