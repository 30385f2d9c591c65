package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of InspectionDetailActivity that binds its views, reads its intent extras and wires its
 * click handlers; start this class, not the parent, or none of that happens.
 */
public final class InspectionDetailActivity_
    extends InspectionDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The extra keys below must match the names IntentBuilder writes and injectExtras reads, or
     * values are silently dropped.
     */
    public final static String EXTRA_POSITION = "position";
    public final static String EXTRA_PERSONAL_ID = "personal_id";
    public final static String EXTRA_INS_TYPE = "insType";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed before super.onCreate so this activity registers as its
        // listener; the previous one is put back afterwards so it doesn't leak to other screens.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Extras are injected before super.onCreate, so the parent's onCreate already sees
        // position, personalId and mode.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the overridden setContentView, which
        // binds all view fields.
        setContentView(R.layout.activity_inspection_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Every setContentView overload notifies listeners, so view fields are re-bound whatever way
     * the layout is replaced.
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

    public static InspectionDetailActivity_ .IntentBuilder getIntentBuilder(Context context) {
        return new InspectionDetailActivity_ .IntentBuilder(context);
    }

    public static InspectionDetailActivity_ .IntentBuilder getIntentBuilder(android.app.Fragment fragment) {
        return new InspectionDetailActivity_ .IntentBuilder(fragment);
    }

    public static InspectionDetailActivity_ .IntentBuilder getIntentBuilder2(android.support.v4.app.Fragment fragment) {
        return new InspectionDetailActivity_ .IntentBuilder(fragment);
    }

    /**
     * Below API 5 the platform has no onBackPressed dispatch, so a first, non-repeated BACK press
     * is routed to it by hand; on newer devices this only defers to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after each setContentView; any id missing from the layout leaves its field null, and
     * clicks are only wired on views that were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        memberName = ((TextView) hasViews.findViewById(R.id.tv_name));
        goodsPrice2 = ((TextView) hasViews.findViewById(R.id.tv_price2));
        goodsImage4 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic4));
        likeCount = ((TextView) hasViews.findViewById(R.id.tv_like_num));
        tagContainer = ((RelativeLayout) hasViews.findViewById(R.id.rl_pic));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.scroll_view));
        goodsImage5 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic5));
        goodsName5 = ((TextView) hasViews.findViewById(R.id.tv_context5));
        footerLabel = ((TextView) hasViews.findViewById(R.id.tv_goods_name));
        commentLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_comment));
        goodsName4 = ((TextView) hasViews.findViewById(R.id.tv_context4));
        shareCard = ((CardView) hasViews.findViewById(R.id.cv_share5));
        contentLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_ins));
        headerImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_avatar));
        clickCount = ((TextView) hasViews.findViewById(R.id.tv_look_times));
        footerText = ((TextView) hasViews.findViewById(R.id.tv_send));
        commentListView = ((ListView) hasViews.findViewById(R.id.lv_ins_comment));
        goodsImage3 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic3));
        goodsPrice5 = ((TextView) hasViews.findViewById(R.id.tv_price5));
        coverImage = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_comment));
        goodsPrice4 = ((TextView) hasViews.findViewById(R.id.tv_price4));
        goodsPrice1 = ((TextView) hasViews.findViewById(R.id.tv_price1));
        goodsImage1 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic1));
        memberAvatar = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_avatar_my));
        flagLabel = ((TextView) hasViews.findViewById(R.id.tv_buy));
        goodsName3 = ((TextView) hasViews.findViewById(R.id.tv_context3));
        goodsImage2 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pic2));
        bottomLikeIcon = ((ImageView) hasViews.findViewById(R.id.iv_like));
        goodsName1 = ((TextView) hasViews.findViewById(R.id.tv_context1));
        commentInput = ((EditText) hasViews.findViewById(R.id.et_comment));
        goodsName2 = ((TextView) hasViews.findViewById(R.id.tv_context2));
        headerIcon = ((ImageView) hasViews.findViewById(R.id.iv_empty));
        headerLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_data));
        commentMessage = ((TextView) hasViews.findViewById(R.id.tv_content));
        goodsGrid = ((GridLayout) hasViews.findViewById(R.id.gv_like_goods));
        commentTime = ((TextView) hasViews.findViewById(R.id.tv_share_time));
        goodsPrice3 = ((TextView) hasViews.findViewById(R.id.tv_price3));
        likeIcon = ((ImageView) hasViews.findViewById(R.id.iv_like_user));
        footerLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_title));
        footerCount = ((TextView) hasViews.findViewById(R.id.tv_price));
        // Each listener gets a null check, so a layout without that view skips it instead of
        // crashing.
        if (headerLayout!= null) {
            headerLayout.setOnClickListener(new InspectionDetailClickListener1(this));
        }
        if (coverImage!= null) {
            coverImage.setOnClickListener(new InspectionDetailClickListener11(this));
        }
        if (headerImage!= null) {
            headerImage.setOnClickListener(new InspectionDetailClickListener12(this));
        }
        if (footerText!= null) {
            footerText.setOnClickListener(new InspectionDetailClickListener13(this));
        }
        View view = hasViews.findViewById(R.id.rl_add_to_windows);
        if (view!= null) {
            view.setOnClickListener(new InspectionDetailClickListener14(this));
        }
        if (flagLabel!= null) {
            // The second listener replaces the first, because a view holds only one click
            // listener.
            flagLabel.setOnClickListener(new InspectionDetailClickListener15(this));
            flagLabel.setOnClickListener(new InspectionDetailClickListener16(this));
        }
        View view_ = hasViews.findViewById(R.id.rl_share);
        if (view_!= null) {
            view_.setOnClickListener(new InspectionDetailClickListener17(this));
        }
        View view__ = hasViews.findViewById(R.id.rl_like);
        if (view__!= null) {
            view__.setOnClickListener(new InspectionDetailClickListener18(this));
        }
        View view___ = hasViews.findViewById(R.id.rl_comment);
        if (view___!= null) {
            view___.setOnClickListener(new InspectionDetailClickListener2(this));
        }
        View view____ = hasViews.findViewById(R.id.rl_more);
        if (view____!= null) {
            view____.setOnClickListener(new InspectionDetailClickListener3(this));
        }
        View view_____ = hasViews.findViewById(R.id.ib_back);
        if (view_____!= null) {
            view_____.setOnClickListener(new InspectionDetailClickListener4(this));
        }
        View view______ = hasViews.findViewById(R.id.cv_share1);
        if (view______!= null) {
            view______.setOnClickListener(new InspectionDetailClickListener5(this));
        }
        View view_______ = hasViews.findViewById(R.id.cv_share2);
        if (view_______!= null) {
            view_______.setOnClickListener(new InspectionDetailClickListener6(this));
        }
        View view________ = hasViews.findViewById(R.id.cv_share3);
        if (view________!= null) {
            view________.setOnClickListener(new InspectionDetailClickListener7(this));
        }
        View view_________ = hasViews.findViewById(R.id.cv_share4);
        if (view_________!= null) {
            view_________.setOnClickListener(new InspectionDetailClickListener8(this));
        }
        if (shareCard!= null) {
            shareCard.setOnClickListener(new InspectionDetailClickListener9(this));
        }
        if (likeIcon!= null) {
            likeIcon.setOnClickListener(new InspectionDetailClickListener10(this));
        }
        // Called last so the progress dialog is set up after every view field is bound.
        initProgressDialog();
    }

    /**
     * Keys missing from the extras leave the fields at their current values; a null bundle changes
     * nothing.
     */
    private void injectExtras() {
        Bundle _extras_ = getIntent().getExtras();
        if (_extras_!= null) {
            if (_extras_.containsKey(EXTRA_POSITION)) {
                // getInt returns 0 if the key holds a value of another type.
                position = _extras_.getInt(EXTRA_POSITION);
            }
            if (_extras_.containsKey(EXTRA_PERSONAL_ID)) {
                personalId = _extras_.getString(EXTRA_PERSONAL_ID);
            }
            if (_extras_.containsKey(EXTRA_INS_TYPE)) {
                mode = _extras_.getInt(EXTRA_INS_TYPE);
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced, so the fields follow the newest intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Builds the launch intent; the fragment constructors make results go back to that fragment
     * rather than its host activity.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<InspectionDetailActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, InspectionDetailActivity_ .class);
        }

        /**
         * fragment.getActivity() must be non-null, so the fragment has to be attached when the
         * builder is made.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), InspectionDetailActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InspectionDetailActivity_ .class);
            supportFragment = fragment;
        }

        /**
         * Preference order: support fragment, then platform fragment, then an Activity context. A
         * plain Context cannot get results, so it just starts the activity and requestCode is
         * lost.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Launch options are only passed from Jelly Bean on, where the overload with a
                    // Bundle exists.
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
         * Each setter returns the builder so calls can be chained.
         */
        public InspectionDetailActivity_ .IntentBuilder setPosition(int position) {
            return super.extra(EXTRA_POSITION, position);
        }

        public InspectionDetailActivity_ .IntentBuilder setPersonalId(String personalId) {
            return super.extra(EXTRA_PERSONAL_ID, personalId);
        }

        public InspectionDetailActivity_ .IntentBuilder setInsType(int insType) {
            return super.extra(EXTRA_INS_TYPE, insType);
        }

    }

}
