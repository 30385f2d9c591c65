/*
 * Wires AddAddressActivity to its layout and intent at run time. onCreate installs this instance's
 * view notifier and registers the activity, reads the type and address_id extras, and then sets
 * the layout. Setting any content view fires onViewChanged, which binds the widgets, attaches
 * click listeners and only then calls afterViews, so afterViews always sees the injected extras
 * and bound views. Results for request code 1 go to onRegionResult, and AddAddressIntentBuilder
 * starts the screen from an activity, a platform fragment or a support fragment.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of AddAddressActivity that reads type and address_id, binds the form and its
 * buttons, and routes the region picker's result to onRegionResult.
 */
public final class AddAddressActivity_ extends AddAddressActivity
    implements HasViews, OnViewChangedListener
{

    public final static String TYPE_EXTRA = "type";
    public final static String ADDRESS_ID_EXTRA = "address_id";
    /**
     * Notifier owned by this instance; it holds this activity as a listener and is notified after
     * each setContentView call.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerViewListener registers with whichever notifier is current, so this instance's
        // notifier is installed first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; it fires onViewChanged and so afterViews, which
        // starts the address request in edit mode.
        setContentView(R.layout.activity_add_address);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies only after the view is in place, so calling any of
        // them again rebinds the fields and runs afterViews again.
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

    public static AddAddressIntentBuilder intent(Context context) {
        return new AddAddressIntentBuilder(context);
    }

    public static AddAddressIntentBuilder intent(android.app.Fragment fragment) {
        return new AddAddressIntentBuilder(fragment);
    }

    public static AddAddressIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new AddAddressIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first press of the back key is sent to onBackPressed; the event
        // still goes on to the superclass in every case.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = ((EditText) hasViews.findViewById(R.id.et_name));
        phoneView = ((EditText) hasViews.findViewById(R.id.et_phone));
        areaView = ((TextView) hasViews.findViewById(R.id.tv_area));
        addressView = ((EditText) hasViews.findViewById(R.id.et_address));
        defaultView = ((CheckBox) hasViews.findViewById(R.id.cb_default));
        deleteView = ((TextView) hasViews.findViewById(R.id.tv_delete));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                // ll_back and tv_save share one listener class and rl_area and tv_delete share
                // another; a view missing from the layout simply gets no listener.
                view.setOnClickListener(new AddAddressClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_area);
            if (view!= null) {
                view.setOnClickListener(new AddAddressClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_save);
            if (view!= null) {
                view.setOnClickListener(new AddAddressClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_delete);
            if (view!= null) {
                view.setOnClickListener(new AddAddressClickListener2(this));
            }
        }
        // Runs last, so every view field is assigned before afterViews uses them.
        afterViews();
    }

    /**
     * A field is overwritten only when its key is present, so a missing type keeps 0 and a missing
     * address_id keeps its initial value; with no extras at all both defaults stay.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(ADDRESS_ID_EXTRA)) {
                addressId = extras_.getString(ADDRESS_ID_EXTRA);
            }
        }
    }

    /**
     * A new intent re-reads the extras but does not run afterViews again, so the form keeps what
     * it already loaded.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; only request code 1 is passed on.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onRegionResult(resultCode, data);
                break;
        }
    }

    public static class AddAddressIntentBuilder
        extends ActivityIntentBuilder<AddAddressIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AddAddressIntentBuilder(Context context) {
            super(context, AddAddressActivity_.class);
        }

        public AddAddressIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), AddAddressActivity_.class);
            this.fragment = fragment;
        }

        public AddAddressIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddAddressActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the launcher in this order: support fragment, platform fragment, activity context,
         * other context, so the result goes back to the fragment when one was given. Fragments and
         * plain contexts pass options only from Jelly Bean on. A context that is not an activity
         * can only start the screen, so no result comes back in that case.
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
