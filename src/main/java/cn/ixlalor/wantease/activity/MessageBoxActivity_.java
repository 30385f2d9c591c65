/*
 * Binds MessageBoxActivity. During onCreate it registers itself with a notifier, and the
 * setContentView overrides fire that notifier. onViewChanged then looks up the two count views,
 * attaches click listeners for back and the four rows, and calls afterViews last so that it sees
 * bound views. A nested builder starts the screen from a context, a platform fragment or a support
 * fragment, and carries no extras.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public final class MessageBoxActivity_
        extends MessageBoxActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; the setContentView overrides fire it to reach onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static MessageBoxActivity_.MessageBoxIntentBuilder intent(Context context) {
        return new MessageBoxActivity_.MessageBoxIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only for the span of super.onCreate, so the registration
        // lands on it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the overrides below, which fire onViewChanged and so
        // bind views and call afterViews.
        setContentView(R.layout.activity_messagebox);
    }

    /**
     * Only registers the listener, because this screen reads no extras.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifies after the layout is attached, so findViewById in onViewChanged returns the new
     * views.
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

    public static MessageBoxActivity_.MessageBoxIntentBuilder intent(Fragment fragment) {
        return new MessageBoxActivity_.MessageBoxIntentBuilder(fragment);
    }

    public static MessageBoxActivity_.MessageBoxIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MessageBoxActivity_.MessageBoxIntentBuilder(fragment);
    }

    /**
     * Below SDK 5, the first back press (repeat count 0) goes to onBackPressed; the event is still
     * passed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * friendNumView is tv_fri_num and systemNumView is tv_sys_num; each row gets its listener only
     * when the view is present in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        friendNumView = ((TextView) hasViews.findViewById(R.id.tv_fri_num));
        systemNumView = ((TextView) hasViews.findViewById(R.id.tv_sys_num));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            if (view != null) {
                view.setOnClickListener(new MessageBoxBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_add_friend);
            if (view != null) {
                view.setOnClickListener(new AddFriendClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_message_send);
            if (view != null) {
                view.setOnClickListener(new MessageSendClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_common_question);
            if (view != null) {
                view.setOnClickListener(new CommonQuestionClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_contact_service);
            if (view != null) {
                view.setOnClickListener(new ContactServiceClickListener2(this));
            }
        }
        // Runs after all fields and listeners are set, so afterViews can rely on them.
        afterViews();
    }

    /**
     * Remembers which object starts the activity: a support fragment first, then a platform
     * fragment, otherwise the context.
     */
    public static class MessageBoxIntentBuilder
            extends ActivityIntentBuilder<MessageBoxActivity_.MessageBoxIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MessageBoxIntentBuilder(Context context) {
            super(context, MessageBoxActivity_.class);
        }

        public MessageBoxIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MessageBoxActivity_.class);
            this.fragment = fragment;
        }

        public MessageBoxIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MessageBoxActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Results return to the fragment or Activity that started the screen; lastOptions is used
         * only on JELLY_BEAN and later. A plain context cannot receive results, so requestCode is
         * dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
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

    }
}
