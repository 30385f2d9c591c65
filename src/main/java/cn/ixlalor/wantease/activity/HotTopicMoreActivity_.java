/*
 * Wires HotTopicMoreActivity to its views. onCreate registers this activity with its own notifier
 * and sets the layout. The content view change calls onViewChanged, which looks up the list, hooks
 * the back button and the row taps, and then runs afterViews to load the topics. No extras are
 * read. The nested builder starts this exact class from a context or a fragment, and
 * startForResult lets the caller get the code 1 result.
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
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HotTopicMoreActivity that binds the topic list and the back button once the
 * content view is set.
 */
public final class HotTopicMoreActivity_ extends HotTopicMoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes notifier current while this activity registers, so the static registration
        // attaches to it; the earlier notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged and with it the topic request.
        setContentView(R.layout.activity_hot_topic_more);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so another setContentView runs afterViews again and appends a
        // second copy of the topics.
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

    public static HotTopicMoreIntentBuilder intent(Context context) {
        return new HotTopicMoreIntentBuilder(context);
    }

    public static HotTopicMoreIntentBuilder intent(android.app.Fragment fragment) {
        return new HotTopicMoreIntentBuilder(fragment);
    }

    public static HotTopicMoreIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new HotTopicMoreIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform has no onBackPressed, so the first non-repeated Back
        // press calls it here, which also sets the isFinish result.
        if (((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.lv_hot_topic));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        HotTopicMoreActivity_.this.onBackClick(view);
                    }

                }
                );
            }
        }
        // Row taps are wired only when the list was found; afterViews needs it anyway for
        // setAdapter.
        if (listView!= null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the position is passed; onTopicClick reads the topic from its own list.
                    HotTopicMoreActivity_.this.onTopicClick(position);
                }

            }
            );
        }
        // Runs after listView is assigned and all listeners are set.
        afterViews();
    }

    public static class HotTopicMoreIntentBuilder
        extends ActivityIntentBuilder<HotTopicMoreIntentBuilder>
    {

        /**
         * Only one of these is set, by the constructor used, and it decides which object starts
         * the screen.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HotTopicMoreIntentBuilder(Context context) {
            super(context, HotTopicMoreActivity_.class);
        }

        public HotTopicMoreIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), HotTopicMoreActivity_.class);
            this.fragment = fragment;
        }

        public HotTopicMoreIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HotTopicMoreActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order: support fragment, framework fragment, then context; a result reaches the
            // caller only through a fragment or an Activity, so a plain Context never sees the
            // isBack or isFinish flags.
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
                        // The options overload of startActivity needs JELLY_BEAN (API 16) or
                        // later.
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
