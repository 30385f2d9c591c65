/*
 * Subclass of WindowDetailActivity that supplies its runtime wiring. It reads favoritesClassId
 * from the launching intent, inflates the detail layout, finds each view by id, attaches click
 * listeners and then calls afterViews. onCreate swaps in its own OnViewChangedNotifier while
 * registering itself, so the later setContentView notifies this activity and triggers
 * onViewChanged. The nested builder creates intents for this class, sets the showcase id extra
 * under the same key that injectExtras reads, and starts the activity from a context or a
 * fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WindowDetailActivity_
    extends WindowDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by injectExtras and the builder's favoritesClassId setter; both sides must
     * use it for the id to arrive.
     */
    public final static String EXTRA_FAVORITES_CLASS_ID = "favorites_class_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before registerViewListener so the registration lands in this
        // activity's notifier. The old notifier is restored once super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_windowdetail);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate and the layout, so favoritesClassId is already
        // set when afterViews sends the detail request.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds the views, reattaches listeners and runs afterViews again,
        // including its EventBus registration and detail request.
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

    public static WindowDetailActivity_.WindowDetailIntentBuilder intent(Context context) {
        return new WindowDetailActivity_.WindowDetailIntentBuilder(context);
    }

    public static WindowDetailActivity_.WindowDetailIntentBuilder intent(android.app.Fragment fragment) {
        return new WindowDetailActivity_.WindowDetailIntentBuilder(fragment);
    }

    public static WindowDetailActivity_.WindowDetailIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new WindowDetailActivity_.WindowDetailIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is back turned into onBackPressed here; the key still goes on to the
        // superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is bound from its layout id. An id missing from the layout leaves its field
        // null.
        avatarView = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_avatar));
        nameView = ((TextView) hasViews.findViewById(R.id.tv_name));
        fansNumView = ((TextView) hasViews.findViewById(R.id.tv_fans_num));
        userNameView = ((TextView) hasViews.findViewById(R.id.tv_user_name));
        concernIcon = ((ImageView) hasViews.findViewById(R.id.iv_concern));
        goodsListView = ((MyListView) hasViews.findViewById(R.id.lv_listview));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids simply has no click for it.
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new WindowDetailFirstClickListener(this));
        }
        if (concernIcon!= null) {
            concernIcon.setOnClickListener(new WindowDetailSecondClickListener(this));
        }
        if (avatarView!= null) {
            avatarView.setOnClickListener(new WindowDetailThirdClickListener(this));
        }
        // Called last, so every field above is bound before afterViews sets up the list and sends
        // the detail request.
        afterViews();
    }

    private void injectExtras() {
        // With no extras or no matching key, favoritesClassId keeps its previous value, which is
        // null on a fresh activity.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_FAVORITES_CLASS_ID)) {
                favoritesClassId = extras_.getString(EXTRA_FAVORITES_CLASS_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps favoritesClassId in step with a replacement intent. The
        // detail is not fetched again here.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class WindowDetailIntentBuilder
        extends ActivityIntentBuilder<WindowDetailActivity_.WindowDetailIntentBuilder>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WindowDetailIntentBuilder(Context context) {
            super(context, WindowDetailActivity_.class);
        }

        public WindowDetailIntentBuilder(android.app.Fragment fragment) {
            // The fragment's activity is used as the context, so the fragment must be attached.
            super(fragment.getActivity(), WindowDetailActivity_.class);
            this.fragment = fragment;
        }

        public WindowDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WindowDetailActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public WindowDetailActivity_.WindowDetailIntentBuilder favoritesClassId(String favoritesClassId) {
            // Stores the id under EXTRA_FAVORITES_CLASS_ID and returns the builder so calls can be
            // chained.
            return super.extra(EXTRA_FAVORITES_CLASS_ID, favoritesClassId);
        }

    }

}
