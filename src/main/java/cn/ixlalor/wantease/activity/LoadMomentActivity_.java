/*
 * Subclass of LoadMomentActivity that the app launches in its place. It wires the back view to the
 * parent's onClick and then hands control to the parent's afterViews. During the parent's onCreate
 * it temporarily installs its own notifier so that the activity registers as its view-change
 * listener. Each setContentView overload fires that notifier. The nested builder makes intents
 * targeting this class and starts them from a context, a framework fragment or a support fragment.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoadMomentActivity_
    extends LoadMomentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; onCreate registers the activity on it, and
     * notifyViewChanged passes the activity back as the HasViews to bind from.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Anything that registers between this swap and the restore is attached to this activity's
        // notifier; restoring afterwards keeps later registrations from landing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after onCreate, and setting it calls onViewChanged, which in turn runs
        // afterViews.
        setContentView(R.layout.activity_load_moment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the parent has installed the layout, so findViewById in onViewChanged
        // searches the new content.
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
        // All three overloads notify, so the bindings follow the content however it is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoadMomentActivity_Builder intent(Context context) {
        return new LoadMomentActivity_Builder(context);
    }

    public static LoadMomentActivity_Builder intent(Fragment fragment) {
        return new LoadMomentActivity_Builder(fragment);
    }

    public static LoadMomentActivity_Builder intent(android.support.v4.app.Fragment supportFragment) {
        return new LoadMomentActivity_Builder(supportFragment);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only platform levels below 5 take this branch; the event is still passed to the parent
        // either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the back view is bound; if the layout has no ll_back, nothing is attached and no
        // error is raised.
        View view_ll_back = hasViews.findViewById(R.id.ll_back);
        if (view_ll_back!= null) {
            view_ll_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoadMomentActivity_.this.onClick(view);
                }

            }
            );
        }
        // afterViews runs once per content change, since every setContentView overload leads here.
        afterViews();
    }

    public static class LoadMomentActivity_Builder
        extends ActivityIntentBuilder<LoadMomentActivity_Builder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoadMomentActivity_Builder(Context context) {
            super(context, LoadMomentActivity_.class);
        }

        public LoadMomentActivity_Builder(Fragment fragment) {
            // The fragment's host activity serves as the intent's context; the fragment is stored
            // so startForResult can start from it.
            super(fragment.getActivity(), LoadMomentActivity_.class);
            this.fragment = fragment;
        }

        public LoadMomentActivity_Builder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoadMomentActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment is checked first, so a builder made from one always starts
            // through it; that call takes no options bundle.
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
                        // ActivityCompat passes lastOptions on platforms that support them and
                        // drops them otherwise.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            // Before Jelly Bean the options overload is unavailable, so
                            // lastOptions is dropped; the request code is never used on this path.
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

    }

}
