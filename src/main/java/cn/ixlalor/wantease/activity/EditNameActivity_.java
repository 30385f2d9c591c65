/*
 * Subclass of EditNameActivity that reads the name extra from the launching intent, binds the name
 * editor and the back and complete buttons from activity_edit_name, and then runs afterViews.
 * onCreate registers this activity on its own notifier while it is installed around
 * super.onCreate, restores the previous notifier, and then sets the layout, whose notification
 * calls onViewChanged. setIntent re-reads the extra for a replacing intent. The nested builder
 * puts the name into the intent and starts the activity from a context, a platform fragment or a
 * support fragment, optionally for a result.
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

public final class EditNameActivity_ extends EditNameActivity implements
        HasViews, OnViewChangedListener {

    /**
     * Key of the name extra; the builder's name method writes the same string.
     */
    public static final String EXTRA_NAME = "name";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in initBundle targets it; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // The name extra is injected before super.onCreate so afterViews can show it.
        initBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, which binds nameEdit and the click listeners, then calls
        // afterViews.
        setContentView(R.layout.activity_edit_name);
    }

    private void initBundle(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets onViewChanged find et_name; each overload
        // does the same.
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

    public static EditNameActivityBuilder intent(Context context) {
        return new EditNameActivityBuilder(context);
    }

    public static EditNameActivityBuilder intent(Fragment fragment) {
        return new EditNameActivityBuilder(fragment);
    }

    public static EditNameActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new EditNameActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first Back press (repeat count 0) goes to onBackPressed before the
        // key reaches the superclass.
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
        // nameEdit is used without a null check in afterViews, so et_name must exist in
        // the layout.
        nameEdit = (EditText) hasViews.findViewById(R.id.et_name);
        // Back and complete each get their own listener, attached only if the view is in the
        // layout.
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back != null) {
            view_ll_back.setOnClickListener(new NameBackClickListener(this));
        }
        View view_tv_complete = hasViews.findViewById(R.id.tv_complete);
        if (view_tv_complete != null) {
            view_tv_complete.setOnClickListener(new NameCompleteClickListener(this));
        }
        afterViews();
    }

    private void injectExtras(){
        // With no extras or no name key, name keeps its default empty string, which the complete
        // button then rejects.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_NAME)) {
                name = bundle.getString(EXTRA_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the field changes; the text already in nameEdit is not updated here.
        injectExtras();
    }

    public static class EditNameActivityBuilder extends
            ActivityIntentBuilder<EditNameActivityBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public EditNameActivityBuilder(Context context) {
            super(context, EditNameActivity_.class);
        }

        public EditNameActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), EditNameActivity_.class);
            fragment_ = fragment;
        }

        public EditNameActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditNameActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an Activity
            // context; options are not passed for the support fragment, and for the platform
            // fragment only from API 16.
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(this.intent,
                        requestCode);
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
         * Same key as EXTRA_NAME, which injectExtras reads.
         */
        public EditNameActivityBuilder name(String name) {
            return super.extra("name", name);
        }
    }

}
