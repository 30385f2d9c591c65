/*
 * Subclass of ChoosePicActivity that wires views, listeners and extras through AndroidAnnotations.
 * onCreate reads the maxPic extra, then sets the layout, and every setContentView call notifies a
 * per-instance OnViewChangedNotifier that runs onViewChanged. onViewChanged looks up the title and
 * grid views, attaches the back, finish and grid-item listeners, and calls afterViews last, so
 * afterViews always sees bound views. The static intent methods return an IntentBuilder that sets
 * maxPic and starts this activity from a Context, a framework Fragment or a support Fragment.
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
import android.widget.GridView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoosePicActivity_ extends ChoosePicActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. onCreate makes it the current notifier only around init_ and
     * super.onCreate, so the listener registration in init_ lands on this instance.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Extra key for maxPic. A launching intent must use exactly this string, which loadExtras and
     * IntentBuilder.maxPic also use.
     */
    public static final String EXTRA_MAX_PIC = "mMaxPic";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate. setContentView runs last, so
        // extras are already loaded when afterViews runs through onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_choose_pic);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-runs onViewChanged and therefore afterViews, which rebuilds
        // photos.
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

    public static ChoosePicActivity_.IntentBuilder intent(Context context) {
        return new ChoosePicActivity_.IntentBuilder(context);
    }

    public static ChoosePicActivity_.IntentBuilder intent(Fragment fragment) {
        return new ChoosePicActivity_.IntentBuilder(fragment);
    }

    public static ChoosePicActivity_.IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ChoosePicActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only below SDK level 5 is a first back press routed to onBackPressed here; all key
        // events still reach the default handling.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound by layout id: titleView from tv_title and gridView from gv_pic. A
        // missing view leaves its field null and skips that listener.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        gridView = ((GridView) hasViews.findViewById(R.id.gv_pic));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            if (view != null) {
                view.setOnClickListener(new ChoosePicClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ib_finish);
            if (view != null) {
                view.setOnClickListener(new ChoosePicSecondClickListener(this));
            }
        }
        if (gridView != null) {
            gridView.setOnItemClickListener(new ChoosePicItemClickListener(this));
        }
        // Runs only after every lookup and listener is in place.
        afterViews();
    }

    private void loadExtras() {
        // maxPic keeps its default of 9 when there are no extras or the key is absent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("mMaxPic")) {
            maxPic = extras_.getInt("mMaxPic");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads maxPic. Views, photos and selectedCount are left as they
        // are.
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<ChoosePicActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ChoosePicActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ChoosePicActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChoosePicActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Chooses how to launch by origin. A support Fragment is tried first, then a framework
            // Fragment (passing lastOptions only on API 16 or later), then an Activity context
            // through ActivityCompat. A plain Context has no result channel, so it just starts the
            // activity and requestCode is dropped.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(
                                ((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public ChoosePicActivity_.IntentBuilder maxPic(int maxPic) {
            // Stores the value under mMaxPic, the key loadExtras reads.
            return super.extra("mMaxPic", maxPic);
        }
    }
}
