/*
 * Concrete HomeSearchActivity. onCreate sets the layout, and each setContentView overload fires a
 * private notifier that calls onViewChanged. That binds the search box, the hot-word grid and the
 * history list, hooks the back and search buttons to onClick, and runs afterViews last. Static
 * intent methods give a builder that opens this class from a context or either kind of fragment
 * and sends results back to whichever one created it. super.onCreate runs while this instance's
 * notifier is current, and the layout is set only after the old notifier is restored.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HomeSearchActivity that binds the search box, the hot words, the history and the
 * buttons once the content view is set.
 */
public final class HomeSearchActivity_ extends HomeSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each activity owns its notifier, so listeners from other screens are never told about this
     * layout.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this notifier as the current static one and keeps the previous one to put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // This activity is its own view listener, registered on the notifier made current just
        // above.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored right after super.onCreate, so registrations elsewhere don't attach to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so views, click handlers and afterViews are all in place before
        // onCreate returns.
        setContentView(R.layout.activity_home_search);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies only after the superclass has attached the content, so
        // findViewById can see the new views.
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

    public static HomeSearchIntentBuilder intent(Context context) {
        // Callers add extras such as the keyword on the builder and then start it.
        return new HomeSearchIntentBuilder(context);
    }

    public static HomeSearchIntentBuilder intent(android.app.Fragment fragment) {
        return new HomeSearchIntentBuilder(fragment);
    }

    public static HomeSearchIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new HomeSearchIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on API levels below 5 does back go to onBackPressed here; later levels do that
        // themselves, and the key still reaches the superclass.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout; afterViews uses these fields, so
        // they must exist in it.
        searchInput = ((EditText) hasViews.findViewById(R.id.et_search));
        hotRecycler = ((RecyclerView) hasViews.findViewById(R.id.rv_hot_search));
        historyList = ((ListView) hasViews.findViewById(R.id.lv_search_history));
        {
            // Each button is bound only when it is present, and a missing one gets no listener.
            View view = hasViews.findViewById(R.id.iv_search_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Both buttons go to the same onClick, which tells them apart by view id.
                        HomeSearchActivity_.this.onClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_search);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Same handler as the back button; the id of tv_search selects
                        // performSearch.
                        HomeSearchActivity_.this.onClick(view);
                    }

                }
                );
            }
        }
        // afterViews runs after every field and click handler is set, so the adapters can be
        // attached to bound views.
        afterViews();
    }

    /**
     * Holds an intent for HomeSearchActivity_; the fragment fields decide where startForResult
     * sends the result.
     */
    public static class HomeSearchIntentBuilder
        extends ActivityIntentBuilder<HomeSearchIntentBuilder>
    {

        /**
         * Only one of these is set, by the constructor that was used; both stay null for a context
         * caller.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HomeSearchIntentBuilder(Context context) {
            super(context, HomeSearchActivity_.class);
        }

        public HomeSearchIntentBuilder(android.app.Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), HomeSearchActivity_.class);
            this.fragment = fragment;
        }

        public HomeSearchIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HomeSearchActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment takes priority, then a platform fragment, then an Activity
            // context; any other context is started without a result and the request code is
            // dropped.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Jelly Bean and later pass the option bundle; earlier versions start without
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // ActivityCompat accepts the options on every level and handles older
                    // platforms itself.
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
