/*
 * Subclass of EditWindowActivity that carries out its annotations: loading the three string
 * extras, binding the two edit fields and two buttons, and calling afterViews. onCreate puts this
 * instance's notifier in place, registers the activity with it and loads extras, then runs the
 * platform onCreate and restores the earlier notifier. The closing setContentView fires
 * onViewChanged, which assigns the views, attaches click listeners and calls afterViews.
 * EditWindowIntentBuilder fills the same extra keys and chooses how to start the screen for a
 * result.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class EditWindowActivity_
    extends EditWindowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The extra keys are snake_case, not the field names. The builder methods write these same
     * constants, so callers setting extras by hand must use them.
     */
    public static final String EXTRA_FAVORITES_CONTENT = "favorites_content";
    public static final String EXTRA_CLASS_NAME = "class_name";
    public static final String EXTRA_FAV_CLASS_ID = "fav_class_id";
    /**
     * Per-instance notifier. It receives this activity's registration only while onCreate has it
     * installed as the current notifier.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static EditWindowActivity_.EditWindowIntentBuilder intent(Context context) {
        return new EditWindowActivity_.EditWindowIntentBuilder(context);
    }

    public static EditWindowActivity_.EditWindowIntentBuilder intent(Fragment fragment) {
        return new EditWindowActivity_.EditWindowIntentBuilder(fragment);
    }

    public static EditWindowActivity_.EditWindowIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new EditWindowActivity_.EditWindowIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 (ECLAIR) the platform did not route the back key to onBackPressed, so a
        // first, non-repeated press is forwarded here. The superclass still handles the event.
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back after super.onCreate, limiting this
        // instance's notifier to registrations made during creation.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Extras are already loaded by init_, so the afterViews call triggered from here can fill
        // the edit fields with them.
        setContentView(R.layout.activity_edit_window);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration and extra loading both run before super.onCreate, while this instance's
        // notifier is current.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView overloads notify after the superclass installs the content, so
        // views exist when onViewChanged looks them up.
        super.setContentView(layoutResID);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups yield null if the layout lacks an id; the buttons are guarded, but the edit
        // fields are used unguarded in afterViews and onClick.
        contentEdit = ((EditText) hasViews.findViewById(R.id.et_content));
        titleEdit = ((EditText) hasViews.findViewById(R.id.et_title));
        // The confirm and back buttons each get a listener constructed with this activity, and
        // only if they are present in the layout.
        View viewBtnMakeSure = ((View) hasViews.findViewById(R.id.btn_make_sure));
        if (viewBtnMakeSure!= null) {
            viewBtnMakeSure.setOnClickListener(new EditWindowClickListener(this));
        }
        View viewIbBack = ((View) hasViews.findViewById(R.id.ib_back));
        if (viewIbBack!= null) {
            viewIbBack.setOnClickListener(new EditWindowSecondClickListener(this));
        }
        // Called after all four lookups so that afterViews works on assigned fields.
        afterViews();
    }

    private void loadExtras() {
        // Each key is read separately. A missing key leaves its field unchanged, which is null on
        // first creation since these fields have no initializer.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_FAVORITES_CONTENT)) {
                favoritesContent = extras_.getString(EXTRA_FAVORITES_CONTENT);
            }
            if (extras_.containsKey(EXTRA_CLASS_NAME)) {
                className = extras_.getString(EXTRA_CLASS_NAME);
            }
            if (extras_.containsKey(EXTRA_FAV_CLASS_ID)) {
                favClassId = extras_.getString(EXTRA_FAV_CLASS_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads all three extras so that a later intent replaces the loaded values. The edit
        // fields are not refilled here.
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Keeps at most one fragment caller. Fragment constructors take the intent context from the
     * fragment's activity.
     */
    public static class EditWindowIntentBuilder
        extends ActivityIntentBuilder<EditWindowActivity_.EditWindowIntentBuilder>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public EditWindowIntentBuilder(Context context) {
            super(context, EditWindowActivity_.class);
        }

        public EditWindowIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditWindowActivity_.class);
            fragmentSupport_ = fragment;
        }

        public EditWindowIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), EditWindowActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment wins over the platform fragment, which wins over the context.
            // Only the support-fragment path omits lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Fragment.startActivityForResult with options needs JELLY_BEAN (API 16);
                    // older versions start without them.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        {
                            // ActivityCompat passes the options on versions that accept them and
                            // omits them otherwise.
                            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                        }
                    } else {
                        // Without an Activity no result can come back, so the request code is
                        // ignored and a plain start is made.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        /**
         * Each setter stores its value under the matching EXTRA_ constant and returns the builder
         * for chaining.
         */
        public EditWindowActivity_.EditWindowIntentBuilder favoritesContent(String favoritesContent) {
            return super.extra(EXTRA_FAVORITES_CONTENT, favoritesContent);
        }

        public EditWindowActivity_.EditWindowIntentBuilder className(String className) {
            return super.extra(EXTRA_CLASS_NAME, className);
        }

        public EditWindowActivity_.EditWindowIntentBuilder favClassId(String favClassId) {
            return super.extra(EXTRA_FAV_CLASS_ID, favClassId);
        }

    }

}
