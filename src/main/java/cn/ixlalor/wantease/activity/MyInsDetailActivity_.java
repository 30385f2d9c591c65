/*
 * Extends MyInsDetailActivity so its views and the personal_id extra get filled in at runtime.
 * onCreate swaps in this instance's notifier, registers the activity and copies the extra, runs
 * the superclass onCreate, puts the old notifier back, and then sets the layout. Each
 * setContentView override fires the notifier. That calls onViewChanged, which looks up the comment
 * list, the comment input and the back row, then runs afterViews. The nested builder makes intents
 * aimed at this class and picks how to start them.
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
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MyInsDetailActivity that reads personal_id and binds the comment list, the input
 * and the back button once the content view is set.
 */
public final class MyInsDetailActivity_ extends MyInsDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the id; it must match the key callers put into the intent, or personalId is
     * left unchanged.
     */
    public final static String PERSONAL_ID_EXTRA = "personal_id";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before registerViewListener, because registration goes to whichever
        // notifier is current. Putting the previous one back afterwards keeps later registrations
        // off this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs only after super.onCreate has returned, so views are bound and afterViews runs
        // after the superclass setup, not during it.
        setContentView(R.layout.activity_my_ins_detail);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are copied before super.onCreate, so personalId is already set when the
        // superclass onCreate runs.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is inflated lets onViewChanged find the views; every later
        // setContentView call binds them again.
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

    public static MyInsDetailIntentBuilder intent(Context context) {
        return new MyInsDetailIntentBuilder(context);
    }

    public static MyInsDetailIntentBuilder intent(android.app.Fragment fragment) {
        return new MyInsDetailIntentBuilder(fragment);
    }

    public static MyInsDetailIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MyInsDetailIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is routed by hand to onBackPressed. A repeat count of 0
        // means a held key triggers it only once. The event still goes on to super.onKeyDown.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id, so these fields can be null with
        // a different layout.
        listView = ((ListView) hasViews.findViewById(R.id.lv_comment));
        commentEdit = ((EditText) hasViews.findViewById(R.id.et_comment));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            // A layout without the back row simply gets no click listener.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MyInsDetailActivity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        // Called last so that afterViews sees listView and commentEdit already set.
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, personalId keeps its earlier value rather than becoming null.
            if (extras_.containsKey(PERSONAL_ID_EXTRA)) {
                personalId = extras_.getString(PERSONAL_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extra so personalId follows the newest intent; getIntent alone would not
        // refresh the field.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class MyInsDetailIntentBuilder
        extends ActivityIntentBuilder<MyInsDetailIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MyInsDetailIntentBuilder(Context context) {
            super(context, MyInsDetailActivity_.class);
        }

        public MyInsDetailIntentBuilder(android.app.Fragment fragment) {
            // The fragment's host activity is the context, while the fragment itself is kept so
            // results go back to it.
            super(fragment.getActivity(), MyInsDetailActivity_.class);
            this.fragment = fragment;
        }

        public MyInsDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyInsDetailActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Start order: support fragment first, then framework fragment, then an Activity context.
         * Any other context starts the activity without a request code, so no result comes back.
         * For example, an application context ends up at plain startActivity.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The overload taking options exists from JELLY_BEAN; on older versions
                    // lastOptions is dropped.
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
