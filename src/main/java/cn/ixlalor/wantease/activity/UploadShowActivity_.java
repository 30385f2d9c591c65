/*
 * Subclass that wires the click bindings declared on UploadShowActivity and supplies intent
 * builders for starting it. onCreate makes this instance's notifier the current one, registers
 * itself as its listener, runs the parent onCreate, restores the previous notifier, and then sets
 * the layout. Every setContentView overload then fires notifyViewChanged, which calls
 * onViewChanged. That method attaches listeners that route the back, camera and picker views to
 * onViewClicked. The static intent(...) methods return a builder that can launch this class from a
 * Context, a framework Fragment or a support Fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadShowActivity_ extends UploadShowActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; it is the target of registrations made while it is installed as the
     * current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the current notifier and returns the old one, so the registration
        // in init_ lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must happen before the layout is set, or the first notifyViewChanged would
        // have no listener to call.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations elsewhere do not attach to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate has run, so views are bound after the
        // AppConfig values are written.
        setContentView(R.layout.activity_upload_show);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each content change rebinds click listeners against the new view
        // hierarchy; the other two overloads do the same.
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

    public static UploadShowActivity_.UploadShowActivityBuilder intent(Context context) {
        return new UploadShowActivity_.UploadShowActivityBuilder(context);
    }

    public static UploadShowActivity_.UploadShowActivityBuilder intent(Fragment fragment) {
        return new UploadShowActivity_.UploadShowActivityBuilder(fragment);
    }

    public static UploadShowActivity_.UploadShowActivityBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new UploadShowActivity_.UploadShowActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the first back key press, ignoring repeats, is turned into
        // onBackPressed by hand; the event is then still passed to the parent handler.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is null-checked, so a layout lacking one of these ids simply gets no
        // listener for it.
        View backView = hasViews.findViewById(R.id.ll_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadShowActivity_.this.onViewClicked(view);
                }
            });
        }
        View takePhotoView = hasViews.findViewById(R.id.iv_take_photo);
        if (takePhotoView != null) {
            takePhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadShowActivity_.this.onViewClicked(view);
                }
            });
        }
        View takePictureView = hasViews.findViewById(R.id.iv_take_picture);
        if (takePictureView != null) {
            takePictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadShowActivity_.this.onViewClicked(view);
                }
            });
        }
    }

    /**
     * Builder whose inherited intent targets UploadShowActivity_; at most one of the two fragment
     * fields is set, depending on the constructor used.
     */
    public static class UploadShowActivityBuilder extends ActivityIntentBuilder<UploadShowActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public UploadShowActivityBuilder(Context context) {
            super(context, UploadShowActivity_.class);
        }

        public UploadShowActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment must already
            // be attached when the builder is made.
            super(fragment.getActivity(), UploadShowActivity_.class);
            this.fragment = fragment;
        }

        public UploadShowActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UploadShowActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order is support fragment, then framework fragment, then context, so a
            // fragment-based builder delivers the result to that fragment.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                // The options bundle is passed only from JELLY_BEAN on, the first level with that
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // A non-Activity context cannot receive a result, so it falls back to
                // startActivity and the request code is dropped.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,
                            lastOptions);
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
