/*
 * Subclass that does the wiring PersonalDataActivity's annotations describe. onCreate injects
 * member_info and then sets the layout, which fires the notifier. onViewChanged then binds the
 * four text rows, attaches one listener per clickable row and ends with afterViews.
 * onActivityResult forwards request code 1 to onEditResult. PersonalDataIntentBuilder lets other
 * screens start it, with or without a result.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import cn.ixlalor.wantease.entity.MemberInf;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PersonalDataActivity that reads member_info, binds the profile rows and routes
 * the edit screens' results to onEditResult.
 */
public final class PersonalDataActivity_ extends PersonalDataActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MEMBER_INFO_EXTRA = "member_info";
    /**
     * Per-instance notifier that the setContentView overloads fire.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier before registering makes the registration land on it.
        // Restoring the old one after super.onCreate keeps the swap local to this creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Extras are injected before the layout is set, so afterViews sees member already filled
        // in, or null when no extra was given.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged, so it must come after the extras.
        setContentView(R.layout.activity_personal_data);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Each overload notifies after the content changes. That reruns onViewChanged, which reassigns
     * the views, reattaches the listeners and calls afterViews again.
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
     * Callers add member_info to this builder and use startForResult when they want this screen's
     * result; the launched class is the subclass.
     */
    public static PersonalDataIntentBuilder intent(Context context) {
        return new PersonalDataIntentBuilder(context);
    }

    public static PersonalDataIntentBuilder intent(android.app.Fragment fragment) {
        return new PersonalDataIntentBuilder(fragment);
    }

    public static PersonalDataIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new PersonalDataIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the first back press is sent to onBackPressed by hand, and the key
        // still goes to super.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews writes into all four labels through setTextSafely right after this.
        nameText = ((TextView) hasViews.findViewById(R.id.tv_name));
        sexText = ((TextView) hasViews.findViewById(R.id.tv_sex));
        autograpText = ((TextView) hasViews.findViewById(R.id.tv_autograp));
        birthdayText = ((TextView) hasViews.findViewById(R.id.tv_birthday));
        {
            // Each row gets its own listener object holding this activity; a row missing from the
            // layout simply gets none.
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new PersonalDataViewClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_name);
            if (view!= null) {
                view.setOnClickListener(new PersonalDataEditClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_sex);
            if (view!= null) {
                view.setOnClickListener(new PersonalDataActionClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_autograp);
            if (view!= null) {
                view.setOnClickListener(new PersonalDataSaveClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_birthday);
            if (view!= null) {
                view.setOnClickListener(new PersonalDataPickClickListener(this));
            }
        }
        // afterViews comes last, once every label field is assigned.
        afterViews();
    }

    private void injectExtras() {
        // Only a present member_info key replaces member. The cast throws ClassCastException if
        // the stored value is not a MemberInf.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MEMBER_INFO_EXTRA)) {
                member = ((MemberInf) extras_.getSerializable(MEMBER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent re-reads member, but the rows keep showing the old member until
        // afterViews runs again.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Then only request code 1, the one all three edit screens use, reaches
        // onEditResult, and any other code is ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onEditResult(resultCode, data);
                break;
        }
    }

    /**
     * Builder that keeps the starting fragment, if any, so results go back to it rather than to
     * its activity.
     */
    public static class PersonalDataIntentBuilder
        extends ActivityIntentBuilder<PersonalDataIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public PersonalDataIntentBuilder(Context context) {
            super(context, PersonalDataActivity_.class);
        }

        public PersonalDataIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalDataActivity_.class);
            this.fragment = fragment;
        }

        public PersonalDataIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalDataActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order is support fragment, platform fragment, activity context, then any
            // other context. Launch options are only passed from JELLY_BEAN on.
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
                    // Only an Activity context can get a result back; any other context starts the
                    // screen plainly and loses the request code.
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
