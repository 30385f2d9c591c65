/*
 * Wires HotTopicDetailActivity to its intent and views. onCreate reads the class_id extra into
 * classId, then sets the layout. Setting any content view makes the notifier call onViewChanged,
 * which looks up the list, hooks the back button and finally runs afterViews, so the order is
 * extras, then views, then the request. The nested builder starts this exact class from a context
 * or a fragment, as in intent(context).extra("class_id", id).start().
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
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HotTopicDetailActivity that reads class_id and binds the moment list and the back
 * button once the content view is set.
 */
public final class HotTopicDetailActivity_ extends HotTopicDetailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String CLASS_ID_EXTRA = "class_id";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier the current one so the static registration in registerViewListener
        // attaches this activity to it; the earlier notifier is restored right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after injectExtras: setting the layout runs onViewChanged and thus afterViews,
        // which sends the request with classId.
        setContentView(R.layout.activity_hot_topic_detail);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so any later setContentView rebinds the views and runs
        // afterViews again, sending another request.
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

    public static HotTopicDetailIntentBuilder intent(Context context) {
        return new HotTopicDetailIntentBuilder(context);
    }

    public static HotTopicDetailIntentBuilder intent(android.app.Fragment fragment) {
        return new HotTopicDetailIntentBuilder(fragment);
    }

    public static HotTopicDetailIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new HotTopicDetailIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists only from API level 5; on older versions the first, non-repeated
        // Back press is routed to it here, and the default key handling still runs after.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews calls setAdapter on this field, so the layout must hold lv_topic_moment as a
        // ListView.
        listView = ((ListView) hasViews.findViewById(R.id.lv_topic_moment));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            // Without an ll_back view no listener is set, and only the system Back closes the
            // screen.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HotTopicDetailActivity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // A missing key keeps the "" default; a key present with a null value sets classId to
            // null.
            if (extras_.containsKey(CLASS_ID_EXTRA)) {
                classId = extras_.getString(CLASS_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps classId in step with a new intent, but sends no new request, so the list still
        // shows the earlier topic.
        injectExtras();
    }

    public static class HotTopicDetailIntentBuilder
        extends ActivityIntentBuilder<HotTopicDetailIntentBuilder>
    {

        /**
         * At most one of the two fragments is set, by whichever constructor was used;
         * startForResult starts through it so the result reaches that fragment.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HotTopicDetailIntentBuilder(Context context) {
            super(context, HotTopicDetailActivity_.class);
        }

        public HotTopicDetailIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), HotTopicDetailActivity_.class);
            this.fragment = fragment;
        }

        public HotTopicDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HotTopicDetailActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tried in order: support fragment, framework fragment, then the context; the support
            // fragment path passes no options.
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
                    // A non-Activity context cannot receive a result, so the screen is started
                    // plainly and requestCode is dropped.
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
