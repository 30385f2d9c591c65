/*
 * Binds InvitationCodeActivity to its layout and its backType extra. onCreate makes this
 * instance's notifier current, registers the activity and injects backType before the parent's
 * onCreate, then restores the earlier notifier and sets the layout. Each setContentView overload
 * fires onViewChanged, which binds codeInput from R.id.et_code, attaches the four click listeners
 * and calls initViews. IntentBuilder writes backType under the key that injectExtras reads.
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
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvitationCodeActivity_
    extends InvitationCodeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by setBackType and injectExtras; it matches the "backType" string the parent
     * passes on to the next screen.
     */
    public final static String EXTRA_BACK_TYPE = "backType";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is saved for restoring after super.onCreate; registrations made in
        // between go into this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_invitaion_code);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injecting before super.onCreate means backType is already set when the parent's
        // lifecycle code runs.
        this.injectExtras();
    }

    /**
     * The super call comes first so onViewChanged finds the new views; each call rebinds them and
     * runs initViews again, which registers with EventBus again.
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

    /**
     * Usage: intent(ctx).setBackType(n).start() puts n into the intent, and injectExtras copies it
     * into backType.
     */
    public static InvitationCodeActivity_ .IntentBuilder intent(Context context) {
        return new InvitationCodeActivity_ .IntentBuilder(context);
    }

    public static InvitationCodeActivity_ .IntentBuilder intent(android.app.Fragment fragment) {
        return new InvitationCodeActivity_ .IntentBuilder(fragment);
    }

    public static InvitationCodeActivity_ .IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new InvitationCodeActivity_ .IntentBuilder(fragment);
    }

    /**
     * Only below SDK level 5 does a first BACK press call onBackPressed; the event still reaches
     * super.onKeyDown.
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
     * initViews runs last and attaches a text watcher to codeInput, so the layout must contain
     * R.id.et_code or that call meets a null field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        codeInput = ((EditText) hasViews.findViewById(R.id.et_code));
        View view = hasViews.findViewById(R.id.iv_back);
        if (view!= null) {
            view.setOnClickListener(new InvitationCodeClickListener1(this));
        }
        View view_ = hasViews.findViewById(R.id.tv_next);
        if (view_!= null) {
            view_.setOnClickListener(new InvitationCodeClickListener2(this));
        }
        View view__ = hasViews.findViewById(R.id.tv_skip);
        if (view__!= null) {
            view__.setOnClickListener(new InvitationCodeClickListener3(this));
        }
        View view___ = hasViews.findViewById(R.id.iv_capture);
        if (view___!= null) {
            view___.setOnClickListener(new InvitationCodeClickListener4(this));
        }
        initViews();
    }

    /**
     * backType changes only when the key is present; with no extras or no key it keeps its default
     * of 0.
     */
    private void injectExtras() {
        Bundle _extras_ = getIntent().getExtras();
        if (_extras_!= null) {
            if (_extras_.containsKey(EXTRA_BACK_TYPE)) {
                backType = _extras_.getInt(EXTRA_BACK_TYPE);
            }
        }
    }

    /**
     * A replacement intent's backType is copied in at once; views are not rebound.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Records the launching fragment, if any, so startForResult can return the result to it.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<InvitationCodeActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, InvitationCodeActivity_ .class);
        }

        /**
         * The fragment's activity is the context, so the fragment must already be attached.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), InvitationCodeActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InvitationCodeActivity_ .class);
            supportFragment = fragment;
        }

        /**
         * Launch order: support fragment, platform fragment, Activity context, plain context; only
         * the last drops requestCode, since a bare Context cannot get a result. Options are passed
         * except on the support fragment path and below JELLY_BEAN on the paths that check it.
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
         * Stored as an int under EXTRA_BACK_TYPE and read back into backType.
         */
        public InvitationCodeActivity_ .IntentBuilder setBackType(int backType) {
            return super.extra(EXTRA_BACK_TYPE, backType);
        }

    }

}
