/*
 * Concrete subclass of SinaFriendActivity that binds its views, reads its extra and builds intents
 * that start it. onCreate installs this activity's notifier, registers with it and reads
 * member_id, then sets the layout. Each setContentView overload fires onViewChanged, which looks
 * up the two list views and the back button and then calls afterViews. SinaFriendActivityBuilder
 * targets this class and chooses how to launch from whether it was made from a support fragment, a
 * platform fragment or a context.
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
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SinaFriendActivity_ extends SinaFriendActivity implements HasViews, OnViewChangedListener {

    /**
     * Key for the member id. loadExtras and withMemberId both use the literal "member_id" rather
     * than this constant, so all three must stay equal.
     */
    public static final String EXTRA_MEMBER_ID = "member_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so init_ registers with it, then
        // restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view fires onViewChanged, which binds the views and then calls
        // afterViews.
        setContentView(R.layout.activity_sina_friend);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout is set, so memberId is ready when afterViews and
        // updateAdapter run.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the view is in place, so every call rebinds the views and
        // runs afterViews again, which starts another verification.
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

    public static SinaFriendActivityBuilder intent(Context context) {
        return new SinaFriendActivityBuilder(context);
    }

    public static SinaFriendActivityBuilder intent(Fragment fragment) {
        return new SinaFriendActivityBuilder(fragment);
    }

    public static SinaFriendActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new SinaFriendActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press is routed to onBackPressed here only on SDK levels below 5. The super
        // result is returned in every case.
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for an id missing from the layout. friendListView is later used
        // by updateAdapter.
        friendListView = ((ListView) hasViews.findViewById(R.id.lv_sfriend));
        otherFriendListView = ((ListView) hasViews.findViewById(R.id.lv_snfriend));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            // The back button click goes through SinaFriendClickListener, which holds this
            // activity. No listener is set when the view is absent.
            view_ib_back.setOnClickListener(new SinaFriendClickListener(this));
        }
        afterViews();
    }

    private void loadExtras() {
        // memberId keeps its previous value when there are no extras or no member_id key.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("member_id")) {
                memberId = extras_.getString("member_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so memberId follows the new intent. Views are not rebound.
        loadExtras();
    }

    public static class SinaFriendActivityBuilder
        extends ActivityIntentBuilder<SinaFriendActivityBuilder>
    {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public SinaFriendActivityBuilder(Context context) {
            super(context, SinaFriendActivity_.class);
        }

        public SinaFriendActivityBuilder(Fragment fragment) {
            // The fragment must be attached, since its getActivity() becomes the context.
            super(fragment.getActivity(), SinaFriendActivity_.class);
            this.fragment = fragment;
        }

        public SinaFriendActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SinaFriendActivity_.class);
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

        public SinaFriendActivityBuilder withMemberId(String memberId) {
            return super.extra("member_id", memberId);
        }

    }

}
