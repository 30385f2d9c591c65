/*
 * Extends FriendActivity to wire its annotated views. onCreate inflates activity_friend, and the
 * change notice binds friendList to lv_friend and gives ib_back a FriendClickListener. It then
 * calls afterViews, which starts the friend load. The static intent methods return a builder that
 * launches this class from a context or from either kind of fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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

public final class FriendActivity_
    extends FriendActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView overload; the activity is registered on it in init_.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this one while init_ and super.onCreate run,
        // so registrations go to it. The earlier notifier is put back before the layout is
        // inflated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last; the change notice binds friendList and then starts the load in
        // afterViews.
        setContentView(cn.ixlalor.wantease.R.layout.activity_friend);
    }

    /**
     * Nothing is read from the intent or savedInstanceState.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any layout replacement rebinds friendList and calls afterViews again, which creates a
        // new friend list and starts another load.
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

    public static FriendActivity_.FriendIntentBuilder intent(Context context) {
        return new FriendActivity_.FriendIntentBuilder(context);
    }

    public static FriendActivity_.FriendIntentBuilder intent(Fragment supportFragment) {
        return new FriendActivity_.FriendIntentBuilder(supportFragment);
    }

    public static FriendActivity_.FriendIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new FriendActivity_.FriendIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean _superResult;
        // Below SDK 5 a first back press (repeat count 0) calls onBackPressed, and the key still
        // reaches super.onKeyDown; later SDKs pass it straight to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((KeyEvent.KEYCODE_BACK == keyCode)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
            _superResult = super.onKeyDown(keyCode, event);
        } else {
            _superResult = super.onKeyDown(keyCode, event);
        }
        return _superResult;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // friendList is assigned without a null check; ib_back gets its listener only if it is
        // present.
        friendList = ((ListView) hasViews.findViewById(R.id.lv_friend));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new FriendClickListener(this));
        }
        // Runs after friendList is bound, since refreshList later sets its adapter.
        afterViews();
    }

    public static class FriendIntentBuilder
        extends ActivityIntentBuilder<FriendActivity_.FriendIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentV4;

        public FriendIntentBuilder(Context context) {
            super(context, FriendActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context and keeps the fragment so a result can
         * be sent back to it.
         */
        public FriendIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FriendActivity_.class);
            this.fragment = fragment;
        }

        public FriendIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FriendActivity_.class);
            fragmentV4 = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch route: a support fragment without options, then a platform fragment with
            // options from Jelly Bean on, then an Activity through ActivityCompat. Otherwise it
            // uses Context.startActivity, which drops the request code.
            if (fragmentV4 != null) {
                fragmentV4.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
