/*
 * Binds InstantaneousPhotoActivity to its layout. onCreate makes this instance's notifier current
 * while it registers itself and runs the parent's onCreate, then restores the earlier notifier and
 * sets the layout. Each setContentView overload then fires onViewChanged, which binds photoView
 * from R.id.imageview, attaches the back and next listeners and calls initViews. IntentBuilder
 * launches the screen and defines no extra setters.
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

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstantaneousPhotoActivity_
    extends InstantaneousPhotoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept so it can be restored after super.onCreate; any listener registered in between goes
        // into this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the restore; the setContentView override notifies the field directly, so
        // onViewChanged still runs.
        setContentView(R.layout.activity_instantanes_photo);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifying after the super call lets onViewChanged find the new views; each call rebinds them
     * and runs initViews again.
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

    public static InstantaneousPhotoActivity_ .IntentBuilder intent(Context context) {
        return new InstantaneousPhotoActivity_ .IntentBuilder(context);
    }

    public static InstantaneousPhotoActivity_ .IntentBuilder intent(android.app.Fragment fragment) {
        return new InstantaneousPhotoActivity_ .IntentBuilder(fragment);
    }

    public static InstantaneousPhotoActivity_ .IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new InstantaneousPhotoActivity_ .IntentBuilder(fragment);
    }

    /**
     * Only below SDK level 5 does a first BACK press go to onBackPressed; the event still reaches
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * photoView is bound from R.id.imageview. initViews runs unconditionally and reads photoView's
     * layout params, so the layout must contain that id.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        photoView = ((SimpleDraweeView) hasViews.findViewById(R.id.imageview));
        View view = hasViews.findViewById(R.id.ll_back);
        if (view!= null) {
            view.setOnClickListener(new InstantaneousPhotoClickListener1(this));
        }
        View view_ = hasViews.findViewById(R.id.ll_next);
        if (view_!= null) {
            view_.setOnClickListener(new InstantaneousPhotoClickListener2(this));
        }
        initViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<InstantaneousPhotoActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, InstantaneousPhotoActivity_ .class);
        }

        /**
         * The fragment must be attached, since its activity serves as the context.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), InstantaneousPhotoActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InstantaneousPhotoActivity_ .class);
            supportFragment = fragment;
        }

        /**
         * Launch order: support fragment, platform fragment, Activity context, plain context. A
         * plain context cannot return a result, so requestCode is dropped there, and options go
         * only on paths that accept them (JELLY_BEAN and later where checked).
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
        }

    }

}
