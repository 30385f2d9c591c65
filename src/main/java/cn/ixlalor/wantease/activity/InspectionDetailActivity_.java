/*
 * Wires InspectionDetailActivity to its layout and its launch extras. onCreate makes this
 * instance's notifier the current one, registers the activity as its listener and copies the
 * intent extras into the parent's fields. It then runs the parent's onCreate, puts the earlier
 * notifier back and sets the layout. Every setContentView overload fires the notifier, which calls
 * onViewChanged. onViewChanged looks up each view field, attaches click listeners and calls
 * afterViews last, so afterViews sees bound views. The static intent methods return an
 * IntentBuilder that stores position, personal id and inspection type under the same keys
 * injectExtras reads, so sender and receiver stay in step.
 */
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

public final class InspectionDetailActivity_
    extends InspectionDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the IntentBuilder setters and injectExtras; if one side's key changed
     * alone, the receiving field would keep its default value.
     */
    public final static String EXTRA_POSITION = "position";
    public final static String EXTRA_PERSONAL_ID = "personal_id";
    public final static String EXTRA_INS_TYPE = "insType";
    /**
     * Holds the listeners registered during init_. It is the static current notifier only while
     * super.onCreate runs, so later setContentView calls notify through this field directly.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, so it can be restored once
        // super.onCreate returns. While this notifier is current, every
        // registerOnViewChangedListener call, including any made inside super.onCreate, adds to
        // it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Extras are injected before super.onCreate, so the parent's onCreate already sees
        // item_position, personal_id and from.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; onViewChanged still runs
        // because the overridden setContentView notifies the field directly.
        setContentView(R.layout.activity_inspection_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * The super call comes first so that findViewById in onViewChanged finds the new views;
     * calling setContentView again rebinds every field and listener and runs afterViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    /**
     * Same order for the overload that takes layout params: views are set, then listeners are
     * notified.
     */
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
     * Launch entry point: intent(ctx).setPosition(3).setPersonalId(id).setInsType(t).start()
     * builds an intent whose extras injectExtras copies back into item_position, personal_id and
     * from.
     */
    public static InspectionDetailActivity_ .IntentBuilder intent(Context context) {
        return new InspectionDetailActivity_ .IntentBuilder(context);
    }

    /**
     * With a platform fragment as the source, startForResult delivers the result to that fragment
     * instead of its activity.
     */
    public static InspectionDetailActivity_ .IntentBuilder intent(android.app.Fragment fragment) {
        return new InspectionDetailActivity_ .IntentBuilder(fragment);
    }

    /**
     * With a support fragment as the source, startForResult calls the support fragment's
     * startActivityForResult.
     */
    public static InspectionDetailActivity_ .IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new InspectionDetailActivity_ .IntentBuilder(fragment);
    }

    /**
     * Only below SDK level 5 is a first, non-repeated BACK press routed to onBackPressed; on every
     * level the event still goes on to super.onKeyDown.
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
     * Each findViewById result is cast to the field's type, and a view missing from the layout
     * leaves its field null. Listeners are attached only to non-null views, and each receives this
     * activity.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ib_back = ((ImageView) hasViews.findViewById(R.id.ib_back));
        rl_more = ((RelativeLayout) hasViews.findViewById(R.id.rl_more));
        et_input_comment = ((EditText) hasViews.findViewById(R.id.et_input_comment));
        tv_send = ((TextView) hasViews.findViewById(R.id.tv_send));
        sdv_comment = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_comment));
        iv_like = ((ImageView) hasViews.findViewById(R.id.iv_like));
        sdv_avt = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_avt));
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_like_count = ((TextView) hasViews.findViewById(R.id.tv_like_count));
        tv_comment_time = ((TextView) hasViews.findViewById(R.id.tv_comment_time));
        tv_commend_message = ((TextView) hasViews.findViewById(R.id.tv_commend_message));
        sdv_avatar = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_avatar));
        tv_buy = ((TextView) hasViews.findViewById(R.id.tv_buy));
        tv_click_count = ((TextView) hasViews.findViewById(R.id.tv_click_count));
        rl_top = ((RelativeLayout) hasViews.findViewById(R.id.rl_top));
        ll_content = ((LinearLayout) hasViews.findViewById(R.id.ll_content));
        lv_comment = ((ListView) hasViews.findViewById(R.id.lv_comment));
        ll_comment = ((LinearLayout) hasViews.findViewById(R.id.ll_comment));
        sv_detail = ((ScrollView) hasViews.findViewById(R.id.sv_detail));
        gl_group = ((GridLayout) hasViews.findViewById(R.id.gl_group));
        cv_share = ((CardView) hasViews.findViewById(R.id.cv_share));
        iv_like_user = ((ImageView) hasViews.findViewById(R.id.iv_like_user));
        tv_attention = ((TextView) hasViews.findViewById(R.id.tv_attention));
        sdv_hot_attr1 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_hot_attr1));
        sdv_hot_attr2 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_hot_attr2));
        sdv_hot_attr3 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_hot_attr3));
        sdv_hot_attr4 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_hot_attr4));
        sdv_hot_attr5 = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_hot_attr5));
        tv_hot_name1 = ((TextView) hasViews.findViewById(R.id.tv_hot_name1));
        tv_hot_name2 = ((TextView) hasViews.findViewById(R.id.tv_hot_name2));
        tv_hot_name3 = ((TextView) hasViews.findViewById(R.id.tv_hot_name3));
        tv_hot_name4 = ((TextView) hasViews.findViewById(R.id.tv_hot_name4));
        tv_hot_name5 = ((TextView) hasViews.findViewById(R.id.tv_hot_name5));
        tv_hot_price1 = ((TextView) hasViews.findViewById(R.id.tv_hot_price1));
        tv_hot_price2 = ((TextView) hasViews.findViewById(R.id.tv_hot_price2));
        tv_hot_price3 = ((TextView) hasViews.findViewById(R.id.tv_hot_price3));
        tv_hot_price4 = ((TextView) hasViews.findViewById(R.id.tv_hot_price4));
        tv_hot_price5 = ((TextView) hasViews.findViewById(R.id.tv_hot_price5));
        rl_tag_conaiter = ((RelativeLayout) hasViews.findViewById(R.id.rl_tag_conaiter));
        tv_price = ((TextView) hasViews.findViewById(R.id.tv_price));
        rl_no_data = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_data));
        iv_empty = ((ImageView) hasViews.findViewById(R.id.iv_empty));
        if (rl_no_data!= null) {
            rl_no_data.setOnClickListener(new InspectionDetailClickListener1(this));
        }
        if (sdv_comment!= null) {
            sdv_comment.setOnClickListener(new InspectionDetailClickListener11(this));
        }
        if (sdv_avatar!= null) {
            sdv_avatar.setOnClickListener(new InspectionDetailClickListener12(this));
        }
        if (tv_send!= null) {
            tv_send.setOnClickListener(new InspectionDetailClickListener13(this));
        }
        // The views from here on are looked up only to attach a listener; rl_more and ib_back are
        // looked up again even though fields already hold them.
        View view = hasViews.findViewById(R.id.rl_add_to_windows);
        if (view!= null) {
            view.setOnClickListener(new InspectionDetailClickListener14(this));
        }
        if (tv_buy!= null) {
            // A View keeps a single OnClickListener, so after these two calls
            // InspectionDetailClickListener16 is the one that receives taps on tv_buy.
            tv_buy.setOnClickListener(new InspectionDetailClickListener15(this));
            tv_buy.setOnClickListener(new InspectionDetailClickListener16(this));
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
        View view_cv_share5 = hasViews.findViewById(R.id.cv_share5);
        if (view_cv_share5!= null) {
            view_cv_share5.setOnClickListener(new InspectionDetailClickListener9(this));
        }
        if (iv_like_user!= null) {
            iv_like_user.setOnClickListener(new InspectionDetailClickListener10(this));
        }
        // Runs after all lookups and listeners, so afterViews can rely on every field this method
        // binds.
        afterViews();
    }

    /**
     * Only keys that are present are copied, so a missing extra leaves the field at its prior
     * value (0 or null on a fresh instance). A null extras bundle leaves all three fields
     * untouched.
     */
    private void injectExtras() {
        Bundle _extras_ = getIntent().getExtras();
        if (_extras_!= null) {
            if (_extras_.containsKey(EXTRA_POSITION)) {
                item_position = _extras_.getInt(EXTRA_POSITION);
            }
            if (_extras_.containsKey(EXTRA_PERSONAL_ID)) {
                personal_id = _extras_.getString(EXTRA_PERSONAL_ID);
            }
            if (_extras_.containsKey(EXTRA_INS_TYPE)) {
                from = _extras_.getInt(EXTRA_INS_TYPE);
            }
        }
    }

    /**
     * Re-injecting here means a caller that swaps in a new intent sees its extras in the fields at
     * once; views and listeners are not rebound.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Keeps the fragment, if any, that started the builder, so startForResult can send the result
     * back to it.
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
         * fragment.getActivity() becomes the context, so the fragment must be attached to an
         * activity when the builder is created.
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
         * Picks the launcher in this order: support fragment, then platform fragment, then
         * Activity context, then any other context. Only the fragment and Activity paths can get a
         * result back; a plain Context just starts the screen and ignores requestCode. lastOptions
         * is passed on the Activity path, and on the platform fragment and plain context paths
         * from JELLY_BEAN onward; the support fragment path never passes it.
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
         * Read back into item_position by injectExtras.
         */
        public InspectionDetailActivity_ .IntentBuilder setPosition(int position) {
            return super.extra(EXTRA_POSITION, position);
        }

        /**
         * Read back into personal_id.
         */
        public InspectionDetailActivity_ .IntentBuilder setPersonalId(String personalId) {
            return super.extra(EXTRA_PERSONAL_ID, personalId);
        }

        /**
         * Read back into from, not a field named insType.
         */
        public InspectionDetailActivity_ .IntentBuilder setInsType(int insType) {
            return super.extra(EXTRA_INS_TYPE, insType);
        }

    }

}
