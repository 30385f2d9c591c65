/*
 * Binds MakeGreetingCardActivity. It copies the order_id, text and image extras into the fields,
 * finds the views by id, hooks the back, play and finish clicks, and then calls afterViews.
 * Binding happens when setContentView fires the notifier registered during onCreate, so every
 * field is set before afterViews runs. The nested builder puts the same extra keys into an Intent
 * and starts this class from a context, a platform fragment or a support fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.audiorecordview.RecordButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MakeGreetingCardActivity_ extends MakeGreetingCardActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra keys read by injectExtras and written by the builder's orderId, text and image
     * methods.
     */
    public final static String EXTRA_ORDER_ID = "order_id";
    public final static String EXTRA_TEXT = "text";
    public final static String EXTRA_IMAGE = "image";
    /**
     * Per-instance notifier; setContentView fires it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * For example, intent(this).orderId(id).start() opens the screen with order_id set.
     */
    public static MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder intent(Context context) {
        return new MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current during super.onCreate so that registrations made
        // meanwhile go to it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate, so orderId, extraText and extraImage already hold their
        // values when MakeGreetingCardActivity.onCreate runs.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the setContentView overrides below;
        // that binds the views and then calls afterViews.
        setContentView(R.layout.activity_make_greeting_card);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * Each setContentView variant notifies after the layout is attached, so onViewChanged can find
     * the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder intent(Fragment fragment) {
        return new MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder(fragment);
    }

    public static MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder(fragment);
    }

    /**
     * Below SDK 5, the first back press (repeat count 0) is routed to onBackPressed; the event
     * still goes to the superclass in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The ids differ from the field names, for example coverFlow is cf_card_top and recordButton
     * is rb_recording; a click listener is attached only when its view exists in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        recordingTimeView = ((TextView) hasViews.findViewById(R.id.tv_recording_time));
        coverFlow = ((cn.ixlalor.wantease.weiget.CoverFlow) hasViews.findViewById(R.id.cf_card_top));
        recordButton = ((RecordButton) hasViews.findViewById(R.id.rb_recording));
        playPicView = ((ImageView) hasViews.findViewById(R.id.iv_play_pic));
        recordTextView = ((TextView) hasViews.findViewById(R.id.tv_record));
        soundRecordingLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_sound_recording));
        {
            View view = hasViews.findViewById(R.id.ll_back);
            if (view != null) {
                view.setOnClickListener(new MakeCardBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_play_audio);
            if (view != null) {
                view.setOnClickListener(new PlayAudioClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_finish);
            if (view != null) {
                view.setOnClickListener(new MakeCardFinishClickListener(this));
            }
        }
        // Called last, after every view field and listener is assigned, because afterViews
        // relies on coverFlow and recordButton.
        afterViews();
    }

    /**
     * Only keys that are present overwrite a field, so a missing key keeps the earlier value, and
     * a null bundle changes nothing.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_ORDER_ID)) {
                orderId = extras_.getString(EXTRA_ORDER_ID);
            }
            if (extras_.containsKey(EXTRA_TEXT)) {
                extraText = extras_.getString(EXTRA_TEXT);
            }
            if (extras_.containsKey(EXTRA_IMAGE)) {
                extraImage = extras_.getString(EXTRA_IMAGE);
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced, so the fields follow the newest intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    /**
     * Chooses who starts the activity: a support fragment first, then a platform fragment, and
     * otherwise the context.
     */
    public static class MakeGreetingCardIntentBuilder
            extends ActivityIntentBuilder<MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MakeGreetingCardIntentBuilder(Context context) {
            super(context, MakeGreetingCardActivity_.class);
        }

        public MakeGreetingCardIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MakeGreetingCardActivity_.class);
            this.fragment = fragment;
        }

        public MakeGreetingCardIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MakeGreetingCardActivity_.class);
            supportFragment = fragment;
        }

        /**
         * When a fragment was given, the result goes back to it; lastOptions is passed only on
         * JELLY_BEAN and later. A context that is not an Activity cannot receive results, so it
         * just starts the activity and requestCode is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Each setter puts one extra under its key and returns the builder for chaining.
         */
        public MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder orderId(String orderId) {
            return super.extra(EXTRA_ORDER_ID, orderId);
        }

        public MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder text(String text) {
            return super.extra(EXTRA_TEXT, text);
        }

        public MakeGreetingCardActivity_.MakeGreetingCardIntentBuilder image(String image) {
            return super.extra(EXTRA_IMAGE, image);
        }

    }
}
