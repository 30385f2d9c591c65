/*
 * Subclass of AddressActivity that reads its type extra, binds its views and supplies intent
 * builders for starting it. onCreate installs its own notifier, registers this activity and
 * injects the extras before the parent onCreate runs, then restores the previous notifier and
 * inflates activity_address. That inflation leads through onViewChanged, which binds listView,
 * attaches click and item-click listeners and then calls afterViews. AddressIntentBuilder stores
 * type under TYPE_EXTRA and chooses how to launch based on the fragment or context it was built
 * with.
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

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressActivity_ extends AddressActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * setType writes under this key and injectExtras reads from it.
     */
    public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Extras are injected here, before super.onCreate and before inflation, so type already
        // holds the caller's value when afterViews and item clicks use it.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_address);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires onViewChanged after inflation, and that in turn runs
        // afterViews.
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

    public static AddressIntentBuilder intent(Context context) {
        return new AddressIntentBuilder(context);
    }

    public static AddressIntentBuilder intent(android.app.Fragment fragment) {
        return new AddressIntentBuilder(fragment);
    }

    public static AddressIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new AddressIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the framework does not call onBackPressed for Back, so a first,
        // non-repeated Back press is routed there here, and the normal key handling still follows.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list is bound to plv_address, the same id the parent's item-click handler names. The
        // item-click listener is attached only when that view exists.
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.plv_address));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new AddressClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_address_add);
            if (view!= null) {
                view.setOnClickListener(new AddressClickListener2(this));
            }
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new AddressItemClickListener(this));
        }
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or with no type key, type keeps its field default of 0. Example:
        // setType(1) stores 1 under "type", and this reads it back as 1.
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again keeps type in step with any intent set later, not only the one
        // the activity started with.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class AddressIntentBuilder
        extends ActivityIntentBuilder<AddressIntentBuilder>
    {

        /**
         * Only the constructor used sets one of these two fields; the other stays null.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AddressIntentBuilder(Context context) {
            super(context, AddressActivity_.class);
        }

        public AddressIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AddressActivity_ .class);
            this.fragment = fragment;
        }

        public AddressIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddressActivity_ .class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The order checked is support fragment, framework fragment, Activity context, then
            // any other context. Options are passed only where the call accepts them, and for
            // fragments and plain contexts that means Jelly Bean or later.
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
                            // Context.startActivity takes no request code, so none is passed on
                            // this path.
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public AddressIntentBuilder setType(int type) {
            // Returns the builder that extra gives back, so calls can be chained before start or
            // startForResult.
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
