/*
 * Subclass of CmsArticleActivity that binds views, click listeners and extras through
 * AndroidAnnotations' OnViewChangedNotifier. onCreate loads the five extras and then sets the
 * layout, which fires onViewChanged. onViewChanged looks up the title, web view, title bar and
 * carpenter back button, attaches listeners, and calls afterViews last. IntentBuilder lets callers
 * set type, articleId, storeId, articleAbstract and articleImage under the EXTRA_ key strings. It
 * can then start the page from a Context or either kind of Fragment.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CmsArticleActivity_ extends CmsArticleActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Intent keys. loadExtras and IntentBuilder use the same strings, so a caller that builds its
     * own Intent must use them too.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_STORE_ID = "store_id";
    public static final String EXTRA_ARTICLE_ID = "article_id";
    public static final String EXTRA_ARTICLE_ABSTRACT = "article_abstract";
    public static final String EXTRA_ARTICLE_IMAGE = "article_image";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ registers the listener; the previous one is
        // restored before setContentView triggers binding.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_cms_article);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any content change re-runs onViewChanged and so afterViews, which loads the page again.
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

    public static CmsArticleActivity_.IntentBuilder intent(Context context) {
        return new CmsArticleActivity_.IntentBuilder(context);
    }

    public static CmsArticleActivity_.IntentBuilder intent(Fragment fragment) {
        return new CmsArticleActivity_.IntentBuilder(fragment);
    }

    public static CmsArticleActivity_.IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new CmsArticleActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only below SDK level 5 is a first back press sent to onBackPressed here, which sets
        // isFinish; the default key handling still follows.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound by layout id: the web view is wv_contact, the title bar rl_title and the second
        // back button ib_carpenter_back.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        webView = ((ProgressWebView) hasViews.findViewById(R.id.wv_contact));
        titleBar = ((RelativeLayout) hasViews.findViewById(R.id.rl_title));
        carpenterBackButton = ((ImageButton) hasViews.findViewById(R.id.ib_carpenter_back));
        {
            View view = hasViews.findViewById(R.id.ib_back);
            if (view != null) {
                // ib_back gets CmsArticleClickListener and the carpenter button gets
                // CmsArticleSecondClickListener. Each listener is attached only when its view
                // exists.
                view.setOnClickListener(new CmsArticleClickListener(this));
            }
        }
        if (carpenterBackButton != null) {
            carpenterBackButton.setOnClickListener(new CmsArticleSecondClickListener(this));
        }
        // Called after all lookups, so afterViews can use every bound view.
        afterViews();
    }

    private void loadExtras() {
        // Each field changes only when its key is present. Without a type extra, type stays 0 and
        // the first title is shown; without article_id, articleId stays null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("article_image")) {
                articleImage = extras_.getString("article_image");
            }
            if (extras_.containsKey("type")) {
                type = extras_.getInt("type");
            }
            if (extras_.containsKey("article_abstract")) {
                articleAbstract = extras_.getString("article_abstract");
            }
            if (extras_.containsKey("store_id")) {
                storeId = extras_.getString("store_id");
            }
            if (extras_.containsKey("article_id")) {
                articleId = extras_.getString("article_id");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras without re-running afterViews, so the page already loaded does not
        // change.
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<CmsArticleActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CmsArticleActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CmsArticleActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CmsArticleActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Same launch order as the other builders: support Fragment first, then framework
            // Fragment, then an Activity context, and finally a plain startActivity that ignores
            // requestCode.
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

        /**
         * Each setter stores its value under the matching EXTRA_ key and returns the builder for
         * chaining.
         */
        public CmsArticleActivity_.IntentBuilder articleImage(String articleImage) {
            return super.extra("article_image", articleImage);
        }

        public CmsArticleActivity_.IntentBuilder type(int type) {
            return super.extra("type", type);
        }

        public CmsArticleActivity_.IntentBuilder articleAbstract(String articleAbstract) {
            return super.extra("article_abstract", articleAbstract);
        }

        public CmsArticleActivity_.IntentBuilder storeId(String storeId) {
            return super.extra("store_id", storeId);
        }

        public CmsArticleActivity_.IntentBuilder articleId(String articleId) {
            return super.extra("article_id", articleId);
        }
    }
}
