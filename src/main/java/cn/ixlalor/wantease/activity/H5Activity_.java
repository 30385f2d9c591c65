/*
 * Concrete H5Activity that sets its layout in onCreate. Every setContentView overload notifies a
 * private notifier, which calls onViewChanged to bind the web view, hook the back button to
 * onBackClick and then run afterViews. The static intent methods return a builder aimed at this
 * class, usable from a context, a platform fragment or a support fragment. The order inside
 * onCreate matters, because the notifier must be current while super.onCreate runs and the views
 * exist only after setContentView.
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

/**
 * Subclass of H5Activity that binds the web view and the back button once the content view is
 * set.
 */
public final class H5Activity_ extends H5Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; it gathers the listeners registered while it is the current
     * static notifier.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so that registrations during
        // super.onCreate land on it, and keeps the previous one for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Registers this activity so that it receives onViewChanged when the layout is set.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the old notifier back so registrations elsewhere don't attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so fields are bound and afterViews has run
        // before onCreate returns.
        setContentView(R.layout.activity_h5);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notice comes after the layout is attached, since lookups made earlier would find no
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

    public static H5IntentBuilder intent(Context context) {
        // Callers chain extras on the returned builder and then call start or startForResult.
        return new H5IntentBuilder(context);
    }

    public static H5IntentBuilder intent(android.app.Fragment fragment) {
        return new H5IntentBuilder(fragment);
    }

    public static H5IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new H5IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is forwarded here only below API level 5, where the platform does not call
        // onBackPressed itself; the key still goes on to the superclass.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing view leaves the field null, and a view of another type with this id fails the
        // cast.
        webView = ((ProgressWebView) hasViews.findViewById(R.id.webView));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            // A layout without the back button simply gets no click handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        H5Activity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        // afterViews runs last, after every field is bound, so it can use webView.
        afterViews();
    }

    /**
     * Wraps an intent for H5Activity_; the fragment fields record who created it so that results
     * go back to that caller.
     */
    public static class H5IntentBuilder
        extends ActivityIntentBuilder<H5IntentBuilder>
    {

        /**
         * At most one of the two fragment fields is set, according to the constructor used.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public H5IntentBuilder(Context context) {
            super(context, H5Activity_.class);
        }

        public H5IntentBuilder(android.app.Fragment fragment) {
            // The intent is built on the fragment's host activity, so the fragment must be
            // attached at this point.
            super(fragment.getActivity(), H5Activity_.class);
            this.fragment = fragment;
        }

        public H5IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), H5Activity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Results go first to the support fragment, then to a platform fragment, then to an
            // Activity context. A plain context cannot take results, so it falls back to
            // startActivity and the request code is lost.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options-bundle overload exists only from Jelly Bean; below that the
                    // options are dropped.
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
