/*
 * Extends ForgetCodeActivity so that onCreate first copies the launch intent's backType extra into
 * type, then inflates acitivity_forget_code. The change notice this fires binds phoneInput to
 * et_code, attaches click listeners to the tv_next and iv_back views, and then calls afterViews.
 * Later setContentView calls repeat the binding, and setIntent re-reads the extra. The static
 * intent methods return a builder that carries backType and starts this class from a context or
 * from either kind of fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetCodeActivity_
    extends ForgetCodeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by setBackType, which writes it, and hasValidPhone, which reads it back
     * into type.
     */
    public static final String EXTRA_BACK_TYPE = "backType";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier the static current one so that the registration in init_ lands on it; the
        // earlier notifier is saved and put back once super.onCreate returns, before the layout is
        // set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; this fires onViewChanged, which fills phoneInput and then calls
        // afterViews.
        setContentView(cn.ixlalor.wantease.R.layout.acitivity_forget_code);
    }

    /**
     * Registers this activity as the change listener and reads the intent extras.
     * savedInstanceState is not consulted, so type comes from the intent even after recreation.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hasValidPhone();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the layout in any way rebinds the
        // views and calls afterViews again.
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

    public static ForgetCodeActivity_.ForgetCodeIntentBuilder intent(Context context) {
        return new ForgetCodeActivity_.ForgetCodeIntentBuilder(context);
    }

    public static ForgetCodeActivity_.ForgetCodeIntentBuilder intent(Fragment supportFragment) {
        return new ForgetCodeActivity_.ForgetCodeIntentBuilder(supportFragment);
    }

    public static ForgetCodeActivity_.ForgetCodeIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new ForgetCodeActivity_.ForgetCodeIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean _superResult;
        // Below SDK 5 the back key is routed by hand: the first press (repeat count 0) calls
        // onBackPressed and held-key repeats do not. In both branches super.onKeyDown still runs
        // and its result is returned.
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
        // The cast runs even when the id is absent, leaving phoneInput null. The two clickable
        // views are null-checked instead, so a layout without them gets no listener.
        phoneInput = ((EditText) hasViews.findViewById(cn.ixlalor.wantease.R.id.et_code));
        View view_tv_next = hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_next);
        if (view_tv_next!= null) {
            view_tv_next.setOnClickListener(new ForgetCodeClickListener(this));
        }
        View view_iv_back = hasViews.findViewById(cn.ixlalor.wantease.R.id.iv_back);
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new ForgetCodeSecondClickListener(this));
        }
        afterViews();
    }

    private void hasValidPhone() {
        // type changes only when the extras exist and contain the key; otherwise it keeps whatever
        // it held before, e.g. the old value after setIntent with an intent lacking backType.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_BACK_TYPE)) {
                type = extras_.getInt(EXTRA_BACK_TYPE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-runs the extras read, so type follows the newest intent.
        super.setIntent(newIntent);
        hasValidPhone();
    }

    public static class ForgetCodeIntentBuilder
        extends ActivityIntentBuilder<ForgetCodeActivity_.ForgetCodeIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentV4;

        public ForgetCodeIntentBuilder(Context context) {
            super(context, ForgetCodeActivity_.class);
        }

        public ForgetCodeIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ForgetCodeActivity_.class);
            this.fragment = fragment;
        }

        public ForgetCodeIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ForgetCodeActivity_.class);
            fragmentV4 = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order: a support fragment (lastOptions ignored), then a platform fragment
            // (options passed only on Jelly Bean and later), then an Activity context through
            // ActivityCompat. A plain Context falls back to startActivity, where the request code
            // is dropped and no result comes back.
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

        /**
         * Stores backType under EXTRA_BACK_TYPE and returns this builder for chaining; e.g.
         * setBackType(2) makes hasValidPhone set type to 2 when the activity starts.
         */
        public ForgetCodeActivity_.ForgetCodeIntentBuilder setBackType(int backType) {
            return super.extra(EXTRA_BACK_TYPE, backType);
        }

    }

}
