/*
 * Concrete subclass of SpecialDetailActivity that binds its web view, goods grid and two click
 * targets, reads the special_id and image_url extras, and builds intents that start it. onCreate
 * installs this activity's notifier, registers with it and loads extras, then sets the layout.
 * Every setContentView overload then fires onViewChanged, which looks up the views, attaches the
 * click listeners and calls afterViews. SpecialDetailActivityBuilder targets this class, sets both
 * extras through named methods and chooses a launch path from its support fragment, platform
 * fragment or context.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialDetailActivity_
    extends SpecialDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by loadExtras and the builder's withSpecialId and withImageUrl, so reading
     * and writing can't drift apart.
     */
    public final static String EXTRA_SPECIAL_ID = "special_id";
    public final static String EXTRA_IMAGE_URL = "image_url";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so init_ registers with it, then
        // restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view triggers onViewChanged, which binds views and then runs
        // afterViews, which in turn loads the detail.
        setContentView(R.layout.activity_special_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // specialId and imageUrl are read before the layout is set, so afterViews can request the
        // detail with them.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying here means any later setContentView rebinds views and calls afterViews again,
        // issuing another detail request.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SpecialDetailActivityBuilder intent(Context context) {
        return new SpecialDetailActivityBuilder(context);
    }

    public static SpecialDetailActivityBuilder intent(Fragment fragment) {
        return new SpecialDetailActivityBuilder(fragment);
    }

    public static SpecialDetailActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new SpecialDetailActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press is routed to onBackPressed here only on SDK levels below 5, so the
        // isFinish result is still set there. The super result is returned in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // goodsGrid is used at once in afterViews, so gv_goods must be in the layout.
        webView = ((ProgressWebView) hasViews.findViewById(R.id.wv_contact));
        goodsGrid = ((MyGridView) hasViews.findViewById(R.id.gv_goods));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            // Back and share clicks go through SpecialDetailClickListener and
            // SpecialDetailSecondClickListener, each holding this activity. A missing view gets no
            // listener.
            view_ib_back.setOnClickListener(new SpecialDetailClickListener(this));
        }
        View view_iv_share = hasViews.findViewById(R.id.iv_share);
        if (view_iv_share!= null) {
            view_iv_share.setOnClickListener(new SpecialDetailSecondClickListener(this));
        }
        afterViews();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each field is overwritten only when its key is present. Otherwise it keeps its earlier
        // value.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SPECIAL_ID)) {
                specialId = extras_.getString(EXTRA_SPECIAL_ID);
            }
            if (extras_.containsKey(EXTRA_IMAGE_URL)) {
                imageUrl = extras_.getString(EXTRA_IMAGE_URL);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras on a new intent. The detail already loaded is not requested again.
        loadExtras();
    }

    public static class SpecialDetailActivityBuilder
        extends ActivityIntentBuilder<SpecialDetailActivityBuilder>
    {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public SpecialDetailActivityBuilder(Context context) {
            super(context, SpecialDetailActivity_.class);
        }

        public SpecialDetailActivityBuilder(Fragment fragment) {
            // The fragment must be attached, since its getActivity() becomes the context.
            super(fragment.getActivity(), SpecialDetailActivity_.class);
            this.fragment = fragment;
        }

        public SpecialDetailActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SpecialDetailActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is used before a platform fragment, and a platform fragment
            // before the context. Launch options are passed except through a support fragment or
            // before JELLY_BEAN. With a non-Activity context startActivity is used, so requestCode
            // is dropped and no result returns.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public SpecialDetailActivityBuilder withSpecialId(String specialId) {
            return super.extra(EXTRA_SPECIAL_ID, specialId);
        }

        public SpecialDetailActivityBuilder withImageUrl(String imageUrl) {
            return super.extra(EXTRA_IMAGE_URL, imageUrl);
        }

    }

}
