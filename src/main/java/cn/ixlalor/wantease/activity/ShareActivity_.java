/*
 * Subclass of ShareActivity that copies four share strings from the launching intent into the
 * inherited fields and attaches click handlers to the share-target rows and the close icon once
 * the layout is set. It also offers a builder that puts those same strings into an intent. In
 * onCreate, the extras are loaded and this object is registered for view callbacks before the base
 * onCreate runs; setting the layout then fires onViewChanged. Any later setIntent reloads the
 * extras, so the fields follow the newest intent.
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

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareActivity_
    extends ShareActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys read by loadExtras_. The builder's image, url, title and text methods write the same
     * literal strings, so renaming only one side breaks the hand-off.
     */
    public final static String EXTRA_IMAGE = "image";
    public final static String EXTRA_URL = "url";
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_TEXT = "text";
    /**
     * Every setContentView overload fires this notifier, and that is what calls onViewChanged on
     * this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in first so the registration in init_ lands on this
        // activity's own notifier. The previous one is put back after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the share fields are already filled when the base class
        // starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which wires the click listeners and then
        // calls initProgressDialog.
        setContentView(cn.ixlalor.wantease.R.layout.activity_share);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
    }

    /**
     * Each overload notifies after the base call, so findViewById in onViewChanged can find the
     * rows in the new view tree.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Entry points for opening this screen. The fragment variants remember the fragment so
     * startForResult can route the result back to it.
     */
    public static ShareActivity_.ShareIntentBuilder intent(Context context) {
        return new ShareActivity_.ShareIntentBuilder(context);
    }

    public static ShareActivity_.ShareIntentBuilder intent(Fragment supportFragment) {
        return new ShareActivity_.ShareIntentBuilder(supportFragment);
    }

    public static ShareActivity_.ShareIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ShareActivity_.ShareIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back press (repeat count 0) is mapped to onBackPressed.
        // The key is still passed to the base class either way.
        if ((SdkVersionHelper.getSdkInt()< 5)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_sina_ = hasViews.findViewById(R.id.ll_sina);
        // Each view is optional: if the layout lacks that id, the row gets no listener instead of
        // causing a failure.
        if (view_sina_!= null) {
            view_sina_.setOnClickListener(new ShareSinaClickListener(this));
        }
        View view_qq_ = hasViews.findViewById(R.id.ll_qq);
        if (view_qq_!= null) {
            view_qq_.setOnClickListener(new ShareQqClickListener(this));
        }
        View view_qzone_ = hasViews.findViewById(R.id.ll_qzone);
        if (view_qzone_!= null) {
            view_qzone_.setOnClickListener(new ShareQzoneClickListener(this));
        }
        View view_wechat_ = hasViews.findViewById(R.id.ll_wechat);
        if (view_wechat_!= null) {
            view_wechat_.setOnClickListener(new ShareWechatClickListener(this));
        }
        View view_moments_ = hasViews.findViewById(R.id.ll_moments);
        if (view_moments_!= null) {
            view_moments_.setOnClickListener(new ShareMomentsClickListener(this));
        }
        View view_close_ = hasViews.findViewById(R.id.iv_close);
        if (view_close_!= null) {
            view_close_.setOnClickListener(new ShareCloseClickListener(this));
        }
        // Runs after the listeners are set, on every notifyViewChanged, so setting the content
        // view again runs it again.
        initProgressDialog();
    }

    private void loadExtras_() {
        // Each key is copied only when present, so a missing key leaves the field with its
        // previous value rather than null. If there are no extras at all, nothing changes.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_IMAGE)) {
                imageUrl = ((String) extras_.getString(EXTRA_IMAGE));
            }
            if (extras_.containsKey(EXTRA_URL)) {
                targetUrl = ((String) extras_.getString(EXTRA_URL));
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                shareTitle = ((String) extras_.getString(EXTRA_TITLE));
            }
            if (extras_.containsKey(EXTRA_TEXT)) {
                shareText = ((String) extras_.getString(EXTRA_TEXT));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the share fields in step with a replacement intent handed to this activity.
        loadExtras_();
    }

    public static class ShareIntentBuilder
        extends ActivityIntentBuilder<ShareActivity_.ShareIntentBuilder>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used; both stay
         * null for the Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public ShareIntentBuilder(Context context) {
            super(context, ShareActivity_.class);
        }

        public ShareIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), ShareActivity_.class);
            fragment_ = fragment;
        }

        public ShareIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ShareActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Routing order is support fragment, then platform fragment, then an Activity context.
            // lastOptions is never passed on the support fragment path, is passed on the platform
            // fragment path only on Jelly Bean or later, and is always passed through
            // ActivityCompat.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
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

        /**
         * Stores the image address under the key that loadExtras_ copies into imageUrl.
         */
        public ShareActivity_.ShareIntentBuilder image(String image) {
            return super.extra("image", image);
        }

        public ShareActivity_.ShareIntentBuilder url(String url) {
            return super.extra("url", url);
        }

        public ShareActivity_.ShareIntentBuilder title(String title) {
            return super.extra("title", title);
        }

        public ShareActivity_.ShareIntentBuilder text(String text) {
            return super.extra("text", text);
        }

    }

}
