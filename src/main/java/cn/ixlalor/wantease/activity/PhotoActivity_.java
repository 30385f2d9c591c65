/*
 * Subclass of PhotoActivity that does the wiring its annotations ask for: it copies intent extras
 * into fields, binds views and click handlers once a layout is set, and then calls afterViews.
 * onCreate injects extras before the base onCreate and sets the layout after it, so afterViews
 * sees both the extras and the views. PhotoActivityBuilder puts photos, position and the delete
 * flag into an intent under the EXTRA_ keys. It starts the activity for a result from an activity,
 * a platform fragment or a support fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.weiget.HackyViewPager;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoActivity_
    extends PhotoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Callers must use these keys. PublishedEvaluationActivity passes "position" and "list"
     * directly and never "isDelete", so deleteEnabled keeps its default of true there.
     */
    public final static String EXTRA_POSITION = "position";
    public final static String EXTRA_IS_DELETE = "isDelete";
    public final static String EXTRA_PHOTOS = "list";
    /**
     * Per-instance notifier; it calls onViewChanged whenever it is told that the content view
     * changed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in as the current one, so the registration made in init_
        // lands on it; the previous notifier is put back after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds views and then runs
        // afterViews, so extras must already be injected.
        setContentView(R.layout.activity_photo);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so every layout change rebinds the fields and runs
        // afterViews again.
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

    public static PhotoActivity_ .PhotoActivityBuilder intent(Context context) {
        return new PhotoActivity_ .PhotoActivityBuilder(context);
    }

    public static PhotoActivity_ .PhotoActivityBuilder intent(Fragment fragment) {
        return new PhotoActivity_ .PhotoActivityBuilder(fragment);
    }

    public static PhotoActivity_ .PhotoActivityBuilder intent(android.support.v4.app.Fragment fragment) {
        return new PhotoActivity_ .PhotoActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5, a first back press is routed to onBackPressed by hand; the event
        // still goes to the base handler afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are reassigned on every notification; an id missing from the layout leaves its
        // field null.
        pager = ((HackyViewPager) hasViews.findViewById(R.id.vp_photo));
        topBar = ((RelativeLayout) hasViews.findViewById(R.id.rl_top));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_title));
        deleteButton = ((ImageButton) hasViews.findViewById(R.id.ib_delete));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        // Click listeners are attached only to views that exist, and both forward to
        // onViewClicked, which switches on the view id.
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PhotoActivity_.this.onViewClicked(view);
                }
            });
        }
        if (deleteButton!= null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PhotoActivity_.this.onViewClicked(view);
                }
            });
        }
        // Runs last, after every field above has been bound.
        afterViews();
    }

    private void injectExtras_() {
        // Only keys present in the extras overwrite fields, so an absent key keeps the field's
        // default: position 0, deleteEnabled true, photos null. With no extras at all, every field
        // stays as it was.
        Bundle args_ = getIntent().getExtras();
        if (args_!= null) {
            if (args_.containsKey(EXTRA_PHOTOS)) {
                photos = args_.getParcelableArrayList(EXTRA_PHOTOS);
            }
            if (args_.containsKey(EXTRA_POSITION)) {
                position = args_.getInt(EXTRA_POSITION);
            }
            if (args_.containsKey(EXTRA_IS_DELETE)) {
                deleteEnabled = args_.getBoolean(EXTRA_IS_DELETE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras from the replacement intent; views are not rebound and afterViews does
        // not run again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class PhotoActivityBuilder
        extends ActivityIntentBuilder<PhotoActivity_ .PhotoActivityBuilder>
    {

        /**
         * At most one of these is set, depending on which constructor was used; startForResult
         * checks the support fragment first.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public PhotoActivityBuilder(Context context) {
            super(context, PhotoActivity_ .class);
        }

        public PhotoActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), PhotoActivity_ .class);
            fragment_ = fragment;
        }

        public PhotoActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhotoActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order is support fragment, then platform fragment (passing lastOptions only
            // from Jelly Bean on), then an Activity context through ActivityCompat. A context that
            // is not an Activity gets a plain startActivity, which carries no request code, so no
            // result comes back.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

        /**
         * Each with* call stores one extra under its EXTRA_ key and returns the builder for
         * chaining.
         */
        public PhotoActivity_ .PhotoActivityBuilder withPhotos(ArrayList<Photo> photos) {
            return super.extra(EXTRA_PHOTOS, photos);
        }

        public PhotoActivity_ .PhotoActivityBuilder withPosition(int position) {
            return super.extra(EXTRA_POSITION, position);
        }

        public PhotoActivity_ .PhotoActivityBuilder withDeleteEnabled(boolean deleteEnabled) {
            return super.extra(EXTRA_IS_DELETE, deleteEnabled);
        }

    }

}
