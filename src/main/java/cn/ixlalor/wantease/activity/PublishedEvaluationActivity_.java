/*
 * Sets up the evaluation screen by subclassing PublishedEvaluationActivity, filling its view
 * fields and click handlers, and reading the order id and goods image url from the launching
 * intent. onCreate installs this object's own OnViewChangedNotifier while init_ registers the
 * activity and copies the extras, then restores the previous notifier after super.onCreate. It
 * then calls setContentView, whose override fires onViewChanged to bind the views and finally call
 * afterViews. The nested builder writes the same extra keys that injectExtras_ reads, and
 * onActivityResult sends request code 1 to onPhotoResult.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishedEvaluationActivity_
    extends PublishedEvaluationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key names for the extras; injectExtras_ and the builder use the same strings as literals, so
     * a change here must be made there too.
     */
    public final static String ORDER_ID_KEY = "order_id";
    public final static String GOODS_IMAGE_KEY = "goodsImage";
    /**
     * Holds the listener registered in init_; each setContentView override notifies it, and that
     * notification is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate; registration in init_ goes to whichever notifier is current, so init_
        // must run while this one is installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The extras are already injected, so orderId and imageUrl are set before the base
        // onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored, yet still reaches onViewChanged because
        // the overrides notify the instance field directly, not the current static notifier.
        setContentView(R.layout.activity_published_evaluation);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each content-view overload lays out first and then notifies, so onViewChanged finds the
        // new views; calling setContentView again rebinds every field and runs afterViews again.
        super.setContentView(layoutResID);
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

    /**
     * Entry point for launching this screen, e.g.
     * intent(context).withOrderId(id).withGoodsImage(url).start(); the fragment overloads let
     * startForResult deliver the result to that fragment.
     */
    public static PublishedEvaluationIntentBuilder intent(Context context) {
        return new PublishedEvaluationIntentBuilder(context);
    }

    public static PublishedEvaluationIntentBuilder intent(Fragment fragment) {
        return new PublishedEvaluationIntentBuilder(fragment);
    }

    public static PublishedEvaluationIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new PublishedEvaluationIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Handles back only on SDK levels below 5, where the platform does not call
                // onBackPressed for the back key, and only for the first key-down so holding the
                // key does not repeat it; the event still goes on to super.onKeyDown in every
                // case.
                if ((SdkVersionHelper.getSdkInt()< 5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id; the field assignments keep that
        // null, while every listener below is attached only after a null check.
        productImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic));
        badEvaIcon = ((ImageView) hasViews.findViewById(R.id.iv_bad_eva));
        badEvaText = ((TextView) hasViews.findViewById(R.id.tv_bad_eva));
        logisBadIcon = ((ImageView) hasViews.findViewById(R.id.iv_bad_logis));
        logisZanIcon = ((ImageView) hasViews.findViewById(R.id.iv_zan_logis));
        descCommonlyIcon = ((ImageView) hasViews.findViewById(R.id.iv_commonly_des));
        anonymousCheckBox = ((CheckBox) hasViews.findViewById(R.id.cb_anonymous));
        centerEvaText = ((TextView) hasViews.findViewById(R.id.tv_center_eva));
        descSweatIcon = ((ImageView) hasViews.findViewById(R.id.iv_sweat_des));
        serviceHappyIcon = ((ImageView) hasViews.findViewById(R.id.iv_happy_ser));
        logisCommonlyIcon = ((ImageView) hasViews.findViewById(R.id.iv_commonly_logis));
        serviceBadIcon = ((ImageView) hasViews.findViewById(R.id.iv_bad_ser));
        evaluationInput = ((EditText) hasViews.findViewById(R.id.et_eva_content));
        centerEvaIcon = ((ImageView) hasViews.findViewById(R.id.iv_center_eva));
        serviceCommonlyIcon = ((ImageView) hasViews.findViewById(R.id.iv_commonly_ser));
        logisHappyIcon = ((ImageView) hasViews.findViewById(R.id.iv_happy_logis));
        logisSweatIcon = ((ImageView) hasViews.findViewById(R.id.iv_sweat_logis));
        goodEvaText = ((TextView) hasViews.findViewById(R.id.tv_good_eva));
        serviceSweatIcon = ((ImageView) hasViews.findViewById(R.id.iv_sweat_ser));
        goodEvaIcon = ((ImageView) hasViews.findViewById(R.id.iv_good_eva));
        descHappyIcon = ((ImageView) hasViews.findViewById(R.id.iv_happy_des));
        descBadIcon = ((ImageView) hasViews.findViewById(R.id.iv_bad_des));
        descZanIcon = ((ImageView) hasViews.findViewById(R.id.iv_zan_des));
        photoGrid = ((MyGridView) hasViews.findViewById(R.id.gv_pic));
        serviceZanIcon = ((ImageView) hasViews.findViewById(R.id.iv_zan_ser));
        // Views used only for clicks are not kept in fields; each gets its own listener object
        // holding this activity.
        View view_ibBack = hasViews.findViewById(R.id.ib_back);
        if (view_ibBack!= null) {
            view_ibBack.setOnClickListener(new PublishedEvaluationClickListenerFirst(this));
        }
        View view_llGoodEva = hasViews.findViewById(R.id.ll_good_eva);
        if (view_llGoodEva!= null) {
            view_llGoodEva.setOnClickListener(new PublishedEvaluationClickListenerTwelfth(this));
        }
        View view_llCenterEva = hasViews.findViewById(R.id.ll_center_eva);
        if (view_llCenterEva!= null) {
            view_llCenterEva.setOnClickListener(new PublishedEvaluationClickListenerFifteenth(this));
        }
        View view_llBadEva = hasViews.findViewById(R.id.ll_bad_eva);
        if (view_llBadEva!= null) {
            view_llBadEva.setOnClickListener(new PublishedEvaluationClickListenerSixteenth(this));
        }
        // The description, logistics and service rows each have five icons (bad, sweat, commonly,
        // happy, zan), and every icon gets a separate listener instance.
        if (descBadIcon!= null) {
            descBadIcon.setOnClickListener(new PublishedEvaluationClickListenerSeventeenth(this));
        }
        if (descSweatIcon!= null) {
            descSweatIcon.setOnClickListener(new PublishedEvaluationClickListenerEighteenth(this));
        }
        if (descCommonlyIcon!= null) {
            descCommonlyIcon.setOnClickListener(new PublishedEvaluationClickListenerNineteenth(this));
        }
        if (descHappyIcon!= null) {
            descHappyIcon.setOnClickListener(new PublishedEvaluationClickListenerTwentieth(this));
        }
        if (descZanIcon!= null) {
            descZanIcon.setOnClickListener(new PublishedEvaluationClickListenerTwentyFirst(this));
        }
        if (logisBadIcon!= null) {
            logisBadIcon.setOnClickListener(new PublishedEvaluationClickListenerSecond(this));
        }
        if (logisSweatIcon!= null) {
            logisSweatIcon.setOnClickListener(new PublishedEvaluationClickListenerThird(this));
        }
        if (logisCommonlyIcon!= null) {
            logisCommonlyIcon.setOnClickListener(new PublishedEvaluationClickListenerFourth(this));
        }
        if (logisHappyIcon!= null) {
            logisHappyIcon.setOnClickListener(new PublishedEvaluationClickListenerFifth(this));
        }
        if (logisZanIcon!= null) {
            logisZanIcon.setOnClickListener(new PublishedEvaluationClickListenerSixth(this));
        }
        if (serviceBadIcon!= null) {
            serviceBadIcon.setOnClickListener(new PublishedEvaluationClickListenerSeventh(this));
        }
        if (serviceSweatIcon!= null) {
            serviceSweatIcon.setOnClickListener(new PublishedEvaluationClickListenerEighth(this));
        }
        if (serviceCommonlyIcon!= null) {
            serviceCommonlyIcon.setOnClickListener(new PublishedEvaluationClickListenerNinth(this));
        }
        if (serviceHappyIcon!= null) {
            serviceHappyIcon.setOnClickListener(new PublishedEvaluationClickListenerTenth(this));
        }
        if (serviceZanIcon!= null) {
            serviceZanIcon.setOnClickListener(new PublishedEvaluationClickListenerEleventh(this));
        }
        View view_tvEva = hasViews.findViewById(R.id.tv_eva);
        if (view_tvEva!= null) {
            view_tvEva.setOnClickListener(new PublishedEvaluationClickListenerThirteenth(this));
        }
        if (anonymousCheckBox!= null) {
            anonymousCheckBox.setOnClickListener(new PublishedEvaluationClickListenerFourteenth(this));
        }
        // The grid takes an item-click listener rather than a view click, so its handler receives
        // the tapped position.
        if (photoGrid!= null) {
            photoGrid.setOnItemClickListener(new PublishedEvaluationItemClickListener(this));
        }
        // afterViews runs last, after all fields and listeners are bound, so it can use
        // any of them.
        afterViews();
    }

    /**
     * getExtras is null when the intent carries none; each field is overwritten only when its key
     * is present, so a missing key keeps the field's current value.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("goodsImage")) {
                imageUrl = extras_.getString("goodsImage");
            }
            if (extras_.containsKey("order_id")) {
                orderId = extras_.getString("order_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras after the intent is replaced lets a newer intent's order id and image
        // win; keys the new intent lacks keep the old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Wraps an Intent aimed at this class; the extra setters return the builder so calls chain,
     * and the fragment it was built from decides who receives the result.
     */
    public static class PublishedEvaluationIntentBuilder
        extends ActivityIntentBuilder<PublishedEvaluationIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public PublishedEvaluationIntentBuilder(Context context) {
            super(context, PublishedEvaluationActivity_.class);
        }

        public PublishedEvaluationIntentBuilder(Fragment fragment) {
            // fragment.getActivity() is null for a fragment not attached to an activity, which
            // would leave the builder with no context.
            super(fragment.getActivity(), PublishedEvaluationActivity_.class);
            this.fragment = fragment;
        }

        public PublishedEvaluationIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublishedEvaluationActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then the context; only
         * those first three routes deliver a result, since a context that is not an Activity can
         * only start the activity and the request code is dropped. Options go to the framework
         * fragment and plain context only from JELLY_BEAN on, ActivityCompat handles its own
         * version check, and the support fragment route never passes them.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

        /**
         * Stored under "goodsImage", the key injectExtras_ reads into imageUrl.
         */
        public PublishedEvaluationIntentBuilder withGoodsImage(String goodsImage) {
            return super.extra("goodsImage", goodsImage);
        }

        public PublishedEvaluationIntentBuilder withOrderId(String orderId) {
            return super.extra("order_id", orderId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class runs first; only request code 1 is handled here, passing the result code
        // and the returned data, which may be null, to onPhotoResult.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onPhotoResult(resultCode, data);
                break;
        }
    }

}
