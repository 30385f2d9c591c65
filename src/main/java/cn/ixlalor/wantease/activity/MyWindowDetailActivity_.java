/*
 * Subclass that wires the views and the extra into MyWindowDetailActivity and builds intents for
 * it. onCreate installs its own view-change notifier, registers itself and reads the extra, runs
 * super.onCreate, restores the earlier notifier, then sets the layout. Each setContentView
 * override fires the notifier, so onViewChanged binds the fields, attaches the click listeners and
 * then calls afterViews. IntentBuilder creates intents for this class and puts favoritesClassId
 * under the key that injectExtras reads.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyWindowDetailActivity_
    extends MyWindowDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder.favoritesClassId writes this key and injectExtras reads it.
     */
    public final static String EXTRA_FAVORITES_CLASS_ID = "favorites_class_id";

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier current while registration and
        // super.onCreate run, so listeners attach to it; the earlier notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Extras are read before super.onCreate, so favoritesClassId is already set when
        // afterViews sends the detail request.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate. The override below then triggers onViewChanged,
        // which binds views and runs afterViews.
        setContentView(R.layout.activity_my_window_detail);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectExtras();
    }

    /**
     * All three setContentView overloads notify listeners, so views are bound again on every
     * content change, and afterViews runs again too.
     */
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

    public static MyWindowDetailActivity_ .IntentBuilder intent(Context context) {
        return new MyWindowDetailActivity_ .IntentBuilder(context);
    }

    public static MyWindowDetailActivity_ .IntentBuilder intent(Fragment fragment) {
        return new MyWindowDetailActivity_ .IntentBuilder(fragment);
    }

    public static MyWindowDetailActivity_ .IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MyWindowDetailActivity_ .IntentBuilder(supportFragment);
    }

    /**
     * Below SDK 5, a first back press (repeat count 0) calls onBackPressed; the key always goes on
     * to super.onKeyDown too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fields are bound from the new content, and views whose id is not found stay null. Click
     * listeners are attached only to views that exist, and afterViews runs last so it sees the
     * bound fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        userNameView = ((TextView) hasViews.findViewById(R.id.tv_user_name));
        editLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_edit));
        nameView = ((TextView) hasViews.findViewById(R.id.tv_name));
        selectAllCheckBox = ((CheckBox) hasViews.findViewById(R.id.cb_all));
        fansCountView = ((TextView) hasViews.findViewById(R.id.tv_fans_num));
        manageButton = ((TextView) hasViews.findViewById(R.id.tv_right));
        listView = ((MyListView) hasViews.findViewById(R.id.lv_listview));
        // Bound to tv_state_del, the same id the base onClick treats as delete.
        deleteButton = ((TextView) hasViews.findViewById(R.id.tv_state_del));
        totalCountView = ((TextView) hasViews.findViewById(R.id.tv_total_count));
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_avatar));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new MyWindowDetailClickDelegate(this));
            }
        }
        if (avatarView!= null) {
            avatarView.setOnClickListener(new MyWindowDetailListClickDelegate(this));
        }
        {
            View view = hasViews.findViewById(R.id.iv_edit);
            if (view!= null) {
                view.setOnClickListener(new MyWindowDetailBottomClickDelegate(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_finish);
            if (view!= null) {
                view.setOnClickListener(new MyWindowDetailTopClickDelegate(this));
            }
        }
        if (deleteButton!= null) {
            deleteButton.setOnClickListener(new MyWindowDetailEditClickDelegate(this));
        }
        {
            View view = hasViews.findViewById(R.id.iv_move);
            if (view!= null) {
                view.setOnClickListener(new MyWindowDetailFooterClickDelegate(this));
            }
        }
        afterViews();
    }

    /**
     * favoritesClassId changes only when the key is present; with no extras it keeps its current
     * value.
     */
    private void injectExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_FAVORITES_CLASS_ID)) {
                favoritesClassId = extras_.getString(EXTRA_FAVORITES_CLASS_ID);
            }
        }
    }

    /**
     * A new intent updates favoritesClassId but does not re-request the detail.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MyWindowDetailActivity_ .IntentBuilder>
    {

        /**
         * Each constructor sets at most one of these two fields, and startForResult checks
         * supportFragment first.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MyWindowDetailActivity_ .class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MyWindowDetailActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyWindowDetailActivity_ .class);
            supportFragment = fragment;
        }

        /**
         * Starts from the support fragment, then the framework fragment, then an Activity context.
         * Any other context falls back to startActivity, so no result is returned and requestCode
         * is not used.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options bundle is passed only on Jelly Bean and later; older versions
                    // use the overload without it.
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
         * Stores the id under EXTRA_FAVORITES_CLASS_ID, which injectExtras reads when the activity
         * starts.
         */
        public MyWindowDetailActivity_ .IntentBuilder favoritesClassId(String favoritesClassId) {
            return super.extra(EXTRA_FAVORITES_CLASS_ID, favoritesClassId);
        }

    }

}
