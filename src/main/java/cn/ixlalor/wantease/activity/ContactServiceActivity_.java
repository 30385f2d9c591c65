/*
 * Adds view binding, click wiring and launch helpers on top of ContactServiceActivity, which is
 * inflated from activity_contactservice. onCreate makes this instance's notifier current while
 * init_ registers the activity as its listener and the superclass onCreate runs, then restores the
 * old one. The setContentView call that follows fires notifyViewChanged. That leads to
 * onViewChanged, which looks up et_send and lv_contact, attaches listeners to the back, send and
 * call views, and runs afterViews. Every setContentView overload ends with that same notify step,
 * so the binding follows whichever overload sets the layout.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactServiceActivity_ extends ContactServiceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity. Listeners registered while it is the current notifier, which is only
     * during onCreate, are the ones told when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current so it can be put back later.
        // The registration made in init_ lands on onViewChangedNotifier_ only because it is
        // current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before setContentView. The notify call still reaches
        // this activity because it was registered on its own notifier a step earlier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_contactservice);
    }

    /**
     * Registers with whichever notifier is current, which onCreate has just set to
     * onViewChangedNotifier_. savedInstanceState is not read here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the layout, so the findViewById calls
        // in onViewChanged see the new views.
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
     * Entry points for launching this screen. The builder takes its start context from the given
     * Context or, for fragments, from the fragment's activity.
     */
    public static cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder intent(Context context) {
        return new cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder(context);
    }

    public static cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder intent(Fragment fragment) {
        return new cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder(fragment);
    }

    public static cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the framework does not route the back key to onBackPressed, so the
        // key with no repeat is forwarded by hand.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The key event is passed to the superclass in every case, including after onBackPressed
        // has been called by hand.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout. These two fields are
        // assigned without a check, while each clickable view below is skipped when absent.
        inputView = ((EditText) hasViews.findViewById(R.id.et_send));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.lv_contact));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new ContactServiceClickListener(this));
        }
        View view_tv_send = hasViews.findViewById(R.id.tv_send);
        if (view_tv_send!= null) {
            view_tv_send.setOnClickListener(new ContactServiceSecondClickListener(this));
        }
        View view_tv_call = hasViews.findViewById(R.id.tv_call);
        if (view_tv_call!= null) {
            view_tv_call.setOnClickListener(new ContactServiceThirdClickListener(this));
        }
        // Runs after every content-view change, so a second setContentView call runs
        // afterViews again.
        afterViews();
    }

    /**
     * Builds the launch Intent and remembers the launching fragment, if there is one, so
     * startForResult can start from it and the result goes back to that fragment.
     */
    public static class ContactServiceIntentBuilder
        extends ActivityIntentBuilder<cn.ixlalor.wantease.activity.ContactServiceActivity_.ContactServiceIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ContactServiceIntentBuilder(Context context) {
            super(context, cn.ixlalor.wantease.activity.ContactServiceActivity_.class);
        }

        public ContactServiceIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), cn.ixlalor.wantease.activity.ContactServiceActivity_.class);
            this.fragment = fragment;
        }

        public ContactServiceIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), cn.ixlalor.wantease.activity.ContactServiceActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the starter in this order: support fragment, then platform fragment, then an
         * Activity context, then a plain Context. lastOptions is passed only where the call
         * accepts it, so the support-fragment path and the pre-Jelly Bean fragment path drop it. A
         * plain Context gets no result, so requestCode is lost on that path.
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
                        // ActivityCompat chooses the options-taking platform call where the API
                        // level has one.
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

    }

}
