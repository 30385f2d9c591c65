/*
 * Copies an int extra into type before the parent's onCreate, then wires the title text, the label
 * input and two click listeners each time a content view is set. onCreate makes this instance's
 * notifier current, registers the activity with it and injects extras, runs the parent's onCreate,
 * restores the earlier notifier, and only then sets activity_choose_label. Setting the layout
 * calls notifyViewChanged, which leads to onViewChanged and then afterViews. The nested builder
 * aims intents at this class from a context or either kind of fragment, and picks how to start it.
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
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ChooseLabelActivity that reads type and binds the label input and the buttons
 * once the content view is set.
 */
public final class ChooseLabelActivity_ extends ChooseLabelActivity
    implements HasViews, OnViewChangedListener
{

    public final static String TYPE_EXTRA = "type";
    /**
     * Receives this activity as a listener during onCreate; every setContentView overload notifies
     * it, and that notification is what triggers view binding.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and put back after super.onCreate, so only registrations
        // made inside this window go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the swap is undone yet still binds views, because the overrides call
        // notifyViewChanged on the field rather than on whichever notifier is current.
        setContentView(R.layout.activity_choose_label);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Called before super.onCreate, so type already holds the intent's value when the parent's
        // onCreate runs.
        injectExtras();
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

    public static ChooseLabelIntentBuilder intent(Context context) {
        return new ChooseLabelIntentBuilder(context);
    }

    public static ChooseLabelIntentBuilder intent(android.app.Fragment fragment) {
        return new ChooseLabelIntentBuilder(fragment);
    }

    public static ChooseLabelIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ChooseLabelIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists from API 5; below that, a first back press (repeat count 0) is
        // forwarded by hand, and the event still goes to super in every case.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave these fields null; only the click bindings below guard
        // against that.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        labelEdit = ((EditText) hasViews.findViewById(R.id.et_label));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new ChooseLabelFirstClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_ok);
            if (view!= null) {
                view.setOnClickListener(new ChooseLabelSecondClickListener(this));
            }
        }
        // Called last so that afterViews sees every field and listener; a later setContentView
        // call runs it again.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                // Without the key, or without any extras, type keeps its previous value.
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading after super means getIntent already returns the new intent.
        injectExtras();
    }

    public static class ChooseLabelIntentBuilder
        extends ActivityIntentBuilder<ChooseLabelIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ChooseLabelIntentBuilder(Context context) {
            super(context, ChooseLabelActivity_.class);
        }

        public ChooseLabelIntentBuilder(android.app.Fragment fragment) {
            // getActivity supplies the builder's context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), ChooseLabelActivity_.class);
            this.fragment = fragment;
        }

        public ChooseLabelIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseLabelActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then an
            // activity context. A context that is not an activity cannot receive a result, so it
            // only starts the activity and requestCode is dropped. lastOptions reaches platform
            // fragments only from Jelly Bean on, and is never passed on the support fragment call.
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
