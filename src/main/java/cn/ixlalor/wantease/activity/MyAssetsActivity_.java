/*
 * Generated subclass that carries out the annotations on MyAssetsActivity. onCreate swaps in its
 * own view notifier around super.onCreate and then sets activity_my_assets. Every setContentView
 * override fires that notifier. onViewChanged then binds the three value texts and the list, wires
 * the four rows and calls afterViews, which starts the assets request. No extras are read. The
 * static intent methods return a builder that launches this subclass.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MyAssetsActivity that binds the asset values and rows once the content view is set.
 */
public final class MyAssetsActivity_ extends MyAssetsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier already in place is kept so it can be restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is back. The overrides notify through this
        // class's own field, so onViewChanged still runs.
        setContentView(R.layout.activity_my_assets);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        // This only registers the listener. Nothing is injected from extras, because
        // MyAssetsActivity declares none.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content-view change binds the views again and calls afterViews, which sends the
        // assets request again.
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

    public static MyAssetsIntentBuilder intent(Context context) {
        return new MyAssetsIntentBuilder(context);
    }

    public static MyAssetsIntentBuilder intent(android.app.Fragment fragment) {
        return new MyAssetsIntentBuilder(fragment);
    }

    public static MyAssetsIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MyAssetsIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the first press of the back key is handed to onBackPressed by hand, and then
        // passed on to super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked. A layout missing one of these ids leaves that field
        // null.
        predepositText = ((TextView) hasViews.findViewById(R.id.tv_predeposit));
        couponText = ((TextView) hasViews.findViewById(R.id.tv_coupon));
        pointText = ((TextView) hasViews.findViewById(R.id.tv_point));
        predepositList = ((ListView) hasViews.findViewById(R.id.lv_predeposit));
        {
            // Each row is wired only if the layout contains it, so a missing row is skipped
            // instead of causing a crash.
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new AssetsBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_member_onempf);
            if (view!= null) {
                view.setOnClickListener(new MemberOnempfClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_gift_card);
            if (view!= null) {
                view.setOnClickListener(new GiftCardClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_predeposit);
            if (view!= null) {
                view.setOnClickListener(new PredepositClickListener(this));
            }
        }
        // Called only after every view field is set, so callbacks from the request it starts can
        // write to the views.
        afterViews();
    }

    public static class MyAssetsIntentBuilder
        extends ActivityIntentBuilder<MyAssetsIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        /**
         * Built from a plain context. With no fragment set, startForResult goes down the context
         * path.
         */
        public MyAssetsIntentBuilder(Context context) {
            super(context, MyAssetsActivity_.class);
        }

        public MyAssetsIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), MyAssetsActivity_.class);
            this.fragment = fragment;
        }

        public MyAssetsIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyAssetsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starts from the support fragment first, then the platform fragment, then the
            // context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // lastOptions is passed only from JELLY_BEAN, where the overload that takes
                    // options exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot get a result back, so requestCode
                    // is dropped and a plain startActivity is used.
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
