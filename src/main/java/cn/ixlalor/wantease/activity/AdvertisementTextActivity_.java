/*
 * Subclass of AdvertisementTextActivity that binds its web view and back button and supplies
 * intent builders for starting it. onCreate installs a notifier for this activity, registers this
 * activity with it, runs the parent onCreate and then restores the previous notifier. The
 * setContentView call that follows notifies that notifier, which leads to onViewChanged and then
 * afterViews. AdvertisementTextIntentBuilder can launch the activity from a context, a framework
 * fragment or a support fragment.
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
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvertisementTextActivity_ extends AdvertisementTextActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in registerViewListener, and every setContentView overload
     * notifies it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this notifier in before registerViewListener is what makes the static register
        // call land on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This overload notifies the notifier, which binds webView and then runs
        // afterViews.
        setContentView(R.layout.activity_adv_text);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this call webView stays null and afterViews is never called.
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
     * The three factories differ only in their starting point. The fragment forms take their
     * context from the fragment's activity.
     */
    public static AdvertisementTextIntentBuilder intent(Context context) {
        return new AdvertisementTextIntentBuilder(context);
    }

    public static AdvertisementTextIntentBuilder intent(android.app.Fragment fragment) {
        return new AdvertisementTextIntentBuilder(fragment);
    }

    public static AdvertisementTextIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new AdvertisementTextIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5, Back is not routed to onBackPressed by the framework, so a first,
        // non-repeated press is sent there here. That keeps the isFinish result path working.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is named webView but is bound to wv_contact; if that id is missing,
        // afterViews throws on the null view.
        webView = ((ProgressWebView) hasViews.findViewById(R.id.wv_contact));
        {
            // The listener is attached only if ib_back exists. Without it the on-screen back path
            // never runs, and only the Back key sets a result.
            View view = hasViews.findViewById(R.id.ib_back);
            if (view!= null) {
                view.setOnClickListener(new AdvertisementTextClickListener(this));
            }
        }
        afterViews();
    }

    public static class AdvertisementTextIntentBuilder
        extends ActivityIntentBuilder<AdvertisementTextIntentBuilder>
    {

        /**
         * The constructor used sets at most one of these; the other stays null.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AdvertisementTextIntentBuilder(Context context) {
            super(context, AdvertisementTextActivity_.class);
        }

        public AdvertisementTextIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AdvertisementTextActivity_ .class);
            this.fragment = fragment;
        }

        public AdvertisementTextIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AdvertisementTextActivity_ .class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Example: a builder made from a framework fragment on API 16 or later starts through
            // that fragment with lastOptions, so the result returns to that fragment. Below API 16
            // the options are dropped.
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
                        // ActivityCompat accepts the options on every version and forwards them
                        // where the platform supports them.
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
