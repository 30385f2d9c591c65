/*
 * Binds the progress web view and a back-button click listener once activity_commonquestion is set
 * as the content view, then calls afterViews. onCreate registers the activity with its own
 * notifier while the parent's onCreate runs, restores the prior notifier, and sets the layout
 * last, so binding happens after the parent has been created. No intent extras are read. The
 * nested builder targets only this class and routes startForResult through a support fragment, a
 * platform fragment or a context.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;

import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of CommonQuestionActivity that binds the web view and the back button once the
 * content view is set.
 */
public final class CommonQuestionActivity_ extends CommonQuestionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notified by each setContentView overload; that notification is the only path into
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only registrations made between this swap and the restore below attach to this
        // activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_commonquestion);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        // Nothing is read from the intent here, so the parent's onCreate sees no extra-derived
        // fields.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    public static CommonQuestionIntentBuilder intent(Context context) {
        return new CommonQuestionIntentBuilder(context);
    }

    public static CommonQuestionIntentBuilder intent(android.app.Fragment fragment) {
        return new CommonQuestionIntentBuilder(fragment);
    }

    public static CommonQuestionIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new CommonQuestionIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 there is no automatic onBackPressed, so the first back press is forwarded by
        // hand; super.onKeyDown still runs afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast requires R.id.webView to be a ProgressWebView; a missing id leaves webView null
        // before afterViews runs.
        webView = ((ProgressWebView) hasViews.findViewById(R.id.webView));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            // The back view is optional: without it, no listener is set and nothing fails.
            if (view!= null) {
                view.setOnClickListener(new CommonQuestionClickListener(this));
            }
        }
        // Every setContentView call reaches this point, so afterViews runs once per layout set.
        afterViews();
    }

    public static class CommonQuestionIntentBuilder
        extends ActivityIntentBuilder<CommonQuestionIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CommonQuestionIntentBuilder(Context context) {
            super(context, CommonQuestionActivity_.class);
        }

        public CommonQuestionIntentBuilder(android.app.Fragment fragment) {
            // getActivity must be non-null, so build the intent from an attached fragment.
            super(fragment.getActivity(), CommonQuestionActivity_.class);
            this.fragment = fragment;
        }

        public CommonQuestionIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CommonQuestionActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over the context. For a
            // non-activity context the call falls back to startActivity and no result comes back.
            // Options are dropped on the support-fragment path and below Jelly Bean.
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
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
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
