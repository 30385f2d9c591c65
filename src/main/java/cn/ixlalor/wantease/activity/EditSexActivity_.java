/*
 * Subclass of EditSexActivity that supplies its annotation-driven behaviour: reading the `sex`
 * extra, binding views and clicks, and calling afterViews. onCreate installs this instance's
 * view-change notifier, registers the activity with it and loads extras, all before the platform
 * onCreate. Setting the layout then fires onViewChanged, which binds every view and ends by
 * calling afterViews. EditSexIntentBuilder builds the launching intent from a context or from a
 * platform or support fragment.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class EditSexActivity_
    extends EditSexActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes this key with the literal "sex", so a change here must be matched in
     * `sex(String)`.
     */
    public static final String EXTRA_SEX = "sex";
    /**
     * Each instance has its own notifier. onCreate makes it the current one so that
     * registerOnViewChangedListener in init_ attaches this activity to it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static EditSexActivity_.EditSexIntentBuilder intent(Context context) {
        return new EditSexActivity_.EditSexIntentBuilder(context);
    }

    public static EditSexActivity_.EditSexIntentBuilder intent(Fragment fragment) {
        return new EditSexActivity_.EditSexIntentBuilder(fragment);
    }

    public static EditSexActivity_.EditSexIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new EditSexActivity_.EditSexIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed arrived with API 5 (ECLAIR), so below that the first, non-repeated back
        // key press is forwarded to it by hand. The key event still reaches the superclass.
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces. That notifier is restored after
        // super.onCreate, so only registrations made in between go to this instance's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which binds views and then runs
        // afterViews; extras are already loaded by then.
        setContentView(R.layout.activity_edit_sex);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies only after the content is installed, so
        // findViewById in onViewChanged can find the new views.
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
        // A lookup yields null when the layout lacks the id. The two row layouts are guarded
        // below, but the icons are used unguarded in afterViews and onSexClick.
        maleLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_male));
        femaleIcon = ((ImageView) hasViews.findViewById(R.id.iv_female));
        maleIcon = ((ImageView) hasViews.findViewById(R.id.iv_male));
        femaleLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_female));
        // Each of the four clickable ids gets its own listener object, each constructed with this
        // activity.
        View viewLlBack = ((View) hasViews.findViewById(R.id.ll_back));
        if (viewLlBack!= null) {
            viewLlBack.setOnClickListener(new EditSexClickListener(this));
        }
        View viewTvComplete = ((View) hasViews.findViewById(R.id.tv_complete));
        if (viewTvComplete!= null) {
            viewTvComplete.setOnClickListener(new EditSexSecondClickListener(this));
        }
        if (maleLayout!= null) {
            maleLayout.setOnClickListener(new EditSexThirdClickListener(this));
        }
        if (femaleLayout!= null) {
            femaleLayout.setOnClickListener(new EditSexFourthClickListener(this));
        }
        // Runs last, after every field is assigned, so afterViews sees the bound icons and the
        // injected sex code.
        afterViews();
    }

    private void injectExtras() {
        // A missing bundle or key leaves `sex` at its current value, "" on first creation. A key
        // present with a null value sets it to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SEX)) {
                sex = extras_.getString(EXTRA_SEX);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloading extras here makes `sex` follow an intent handed to setIntent later, for
        // example from onNewIntent.
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Holds at most one fragment caller. The fragment constructors use the fragment's activity as
     * the context for the intent.
     */
    public static class EditSexIntentBuilder
        extends ActivityIntentBuilder<EditSexActivity_.EditSexIntentBuilder>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public EditSexIntentBuilder(Context context) {
            super(context, EditSexActivity_.class);
        }

        public EditSexIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EditSexActivity_.class);
            fragmentSupport_ = fragment;
        }

        public EditSexIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), EditSexActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then plain context. The
            // support-fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The options-taking startActivityForResult overload on Fragment exists only
                    // from JELLY_BEAN (API 16), so older versions drop the options.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        {
                            // Only an Activity can receive a result. ActivityCompat forwards the
                            // options where the running version supports them.
                            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                        }
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // discarded and the screen is simply started.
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
         * Returns the builder so that calls can be chained.
         */
        public EditSexActivity_.EditSexIntentBuilder sex(String sex) {
            return super.extra("sex", sex);
        }

    }

}
