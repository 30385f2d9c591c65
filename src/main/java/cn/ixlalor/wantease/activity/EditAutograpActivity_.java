/*
 * Subclass of EditAutograpActivity that reads the autograp extra from the launching intent, binds
 * the count view, the editor and the back and complete buttons from activity_edit_autograp, and
 * then runs afterViews. onCreate installs this activity's notifier and registers on it before
 * super.onCreate, restores the previous notifier, and only then sets the layout, whose
 * notification calls onViewChanged. setIntent re-reads the extra for a replacing intent. The
 * nested builder puts the autograp text into the intent and starts the activity from a context, a
 * platform fragment or a support fragment, optionally for a result.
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
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditAutograpActivity_ extends EditAutograpActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Key of the autograp extra; the builder's autograp method writes the same string.
     */
    public static final String EXTRA_AUTOGRAP = "autograp";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the registration in initBundle targets it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // The extra is read before super.onCreate so the field is set before afterViews
        // shows it.
        initBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This fires onViewChanged, which binds the views and calls afterViews.
        setContentView(R.layout.activity_edit_autograp);
    }

    private void initBundle(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying on every overload re-binds views and re-runs afterViews, which
        // subtracts the text length from remainingCount again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,
            ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditAutograpActivityBuilder intent(Context context) {
        return new EditAutograpActivityBuilder(context);
    }

    public static EditAutograpActivityBuilder intent(Fragment fragment) {
        return new EditAutograpActivityBuilder(fragment);
    }

    public static EditAutograpActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new EditAutograpActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first Back press (repeat count 0) is passed to onBackPressed before
        // the key also reaches the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked; if an id is missing, afterViews fails on the
        // null view.
        countView = (TextView) hasViews.findViewById(R.id.tv_count);
        contentEdit = (EditText) hasViews.findViewById(R.id.et_autograp);
        // Back and complete get separate listener classes, each attached only if its view is in
        // the layout.
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back != null) {
            view_ll_back
                    .setOnClickListener(new EditAutographClickListener(this));
        }
        View view_tv_complete = hasViews.findViewById(R.id.tv_complete);
        if (view_tv_complete != null) {
            view_tv_complete.setOnClickListener(new EditAutographClickListener2(this));
        }
        // Runs after both views and both click listeners are set, since afterViews writes into
        // contentEdit and countView.
        afterViews();
    }

    private void injectExtras(){
        // With no extras or no autograp key, autograp keeps its default empty string, so
        // afterViews shows a count of 100.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_AUTOGRAP)) {
                autograp = bundle.getString(EXTRA_AUTOGRAP);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field changes; the editor text and the count are not refreshed here.
        injectExtras();
    }

    public static class EditAutograpActivityBuilder extends
            ActivityIntentBuilder<EditAutograpActivityBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public EditAutograpActivityBuilder(Context context) {
            super(context, EditAutograpActivity_.class);
        }

        public EditAutograpActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), EditAutograpActivity_.class);
            fragment_ = fragment;
        }

        public EditAutograpActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditAutograpActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an Activity
            // context; options are not passed for the support fragment, and for the platform
            // fragment only from API 16.
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode,
                            lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
                        lastOptions);
            } else {
                // A non-Activity context gets no result, so requestCode is unused and the intent
                // is started plainly, with options only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Same key as EXTRA_AUTOGRAP, which injectExtras reads.
         */
        public EditAutograpActivityBuilder autograp(String autograp) {
            return super.extra("autograp", autograp);
        }
    }

}
