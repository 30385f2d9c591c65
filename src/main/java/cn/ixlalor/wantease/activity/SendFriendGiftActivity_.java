/*
 * Subclass of SendFriendGiftActivity that binds the pager and the indicator row and wires the two
 * buttons. onCreate makes its own notifier current while init_ registers this activity, runs the
 * superclass onCreate, restores the previous notifier and sets the activity_send_friend_gift
 * layout. That triggers onViewChanged, which fills the two fields, attaches click listeners where
 * those views exist and calls afterViews to build the pages. The nested builder targets only this
 * class and carries no extras.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendFriendGiftActivity_
    extends SendFriendGiftActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; this activity is its listener once init_ has run.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this one is made current for
        // init_ and the previous one is returned for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the overload below reaches
        // onViewChanged and so builds the pages.
        setContentView(R.layout.activity_send_friend_gift);
    }

    private void init_(Bundle savedInstanceState) {
        // There are no extras to read on this screen, so registration is the only setup step.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change reruns afterViews; buildGuidePages clears the dot row and builds it
        // again.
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

    /**
     * Launch entry points; this builder has no extra setters, so the intent names only the target
     * class.
     */
    public static SendFriendGiftIntentBuilder intent(Context context) {
        return new SendFriendGiftIntentBuilder(context);
    }

    public static SendFriendGiftIntentBuilder intent(Fragment fragment) {
        return new SendFriendGiftIntentBuilder(fragment);
    }

    public static SendFriendGiftIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new SendFriendGiftIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, a first non-repeated back press calls onBackPressed; the key event is
        // still handed to the superclass.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews uses both of these without null checks, so the layout must contain
        // vp_bg and ll_indicatorLayout.
        pager = ((ViewPager) hasViews.findViewById(R.id.vp_bg));
        indicatorLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_indicatorLayout));
        // Each click target gets its listener only if it is present in the layout.
        View view_clickable_0 = hasViews.findViewById(R.id.ll_back);
        if (view_clickable_0!= null) {
            view_clickable_0.setOnClickListener(new GiftBackClickListener(this));
        }
        View view_clickable_1 = hasViews.findViewById(R.id.iv_to_friend);
        if (view_clickable_1!= null) {
            view_clickable_1.setOnClickListener(new ShareFriendClickListener(this));
        }
        // Called once both fields are assigned, because buildGuidePages uses them directly.
        afterViews();
    }

    public static class SendFriendGiftIntentBuilder
        extends ActivityIntentBuilder<SendFriendGiftIntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public SendFriendGiftIntentBuilder(Context context) {
            super(context, SendFriendGiftActivity_.class);
        }

        public SendFriendGiftIntentBuilder(Fragment fragment) {
            // The intent is built against the fragment's activity.
            super(fragment.getActivity(), SendFriendGiftActivity_.class);
            this.fragment = fragment;
        }

        public SendFriendGiftIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SendFriendGiftActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Start order: support fragment, then platform fragment, then an Activity context,
            // then a plain context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Launch options are forwarded only from API 16 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot get a result back, so the request code is
                    // ignored in that branch.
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

    }

}
