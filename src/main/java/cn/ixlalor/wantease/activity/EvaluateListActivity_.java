/*
 * Wires the evaluation-list layout to the parent activity's fields and carries a goods id from the
 * launching intent. onCreate makes this instance's notifier current, registers the activity on it
 * and reads the goods_id extra, runs the parent's onCreate, puts the previous notifier back, then
 * sets the layout. Every setContentView overload fires the notifier, which calls onViewChanged to
 * look up the three tabs, the pager and the back button before calling afterViews. The nested
 * builder makes the launch intent, stores the goods id under the same key the activity reads, and
 * picks how to start the screen for a result.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluateListActivity_
    extends EvaluateListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; onCreate makes it current only while the parent's onCreate runs,
     * and each setContentView overload fires it to reach onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    public static final String GOODS_ID_EXTRA = "goods_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerViewListener adds its listener to whichever notifier is current, so it must run
        // after this swap and before the previous notifier is restored below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore, yet onViewChanged still runs, because the listener
        // was already added to this instance's notifier.
        setContentView(R.layout.activity_evaluatelist);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the goods_id extra into goodsId, so the value is in place before the parent's
        // onCreate runs.
        bindTabClicks();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static EvaluateListActivity_.EvaluateListIntentBuilder intent(Context context) {
        return new EvaluateListActivity_.EvaluateListIntentBuilder(context);
    }

    public static EvaluateListActivity_.EvaluateListIntentBuilder intent(Fragment fragment) {
        return new EvaluateListActivity_.EvaluateListIntentBuilder(fragment);
    }

    public static EvaluateListActivity_.EvaluateListIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new EvaluateListActivity_.EvaluateListIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on platform versions below 5 does a first back press, with repeat count 0, call
        // onBackPressed here; the event still goes on to super afterwards, so both handlers run on
        // those versions.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        goodTab = ((TextView) hasViews.findViewById(R.id.tv_good_eva));
        badTab = ((TextView) hasViews.findViewById(R.id.tv_bad_eva));
        centerTab = ((TextView) hasViews.findViewById(R.id.tv_center_eva));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp_eva));
        // The back button is optional: if the layout has no ib_back view, no click listener is
        // set.
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new EvaluateListClickListener(this));
        }
        // Called only after all four fields are assigned, so afterViews can read them; a field is
        // null if its id is absent from the layout.
        afterViews();
    }

    private void bindTabClicks() {
        // With no extras bundle, or a bundle without the goods_id key, goodsId keeps the value it
        // already holds.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(GOODS_ID_EXTRA)) {
                goodsId = extras_.getInt(GOODS_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps goodsId in line with the new intent; nothing here rebuilds
        // the views or calls afterViews again.
        bindTabClicks();
    }

    public static class EvaluateListIntentBuilder
        extends ActivityIntentBuilder<EvaluateListActivity_.EvaluateListIntentBuilder >
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public EvaluateListIntentBuilder(Context context) {
            super(context, EvaluateListActivity_.class);
        }

        public EvaluateListIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the context, and the fragment itself is kept so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), EvaluateListActivity_.class);
            fragment_ = fragment;
        }

        public EvaluateListIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EvaluateListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of precedence is support fragment, framework fragment, then an Activity
            // context. The support path passes no options. A plain Context has no way to return a
            // result, so the request code is dropped and the intent is just started, with options
            // only from API 16.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public EvaluateListActivity_.EvaluateListIntentBuilder goodsId(int goodsId) {
            // Stores the id under goods_id, the key bindTabClicks reads back.
            return super.extra(EvaluateListActivity_.GOODS_ID_EXTRA, goodsId);
        }

    }

}
