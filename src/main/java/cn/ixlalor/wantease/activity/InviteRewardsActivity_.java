/*
 * Subclass of InviteRewardsActivity that the app launches in its place. It binds the QR image and
 * code text from the layout, routes clicks on the back button, QR image and share button to the
 * parent's onClick, and then calls afterViews. onCreate installs this instance's notifier while
 * the parent's onCreate runs. Every setContentView overload fires that notifier, so each content
 * change re-binds the views and re-runs afterViews. The nested builder creates intents targeting
 * this class and starts them from a context, a framework fragment or a support fragment.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteRewardsActivity_
    extends InviteRewardsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; notifyViewChanged on it calls onViewChanged
     * on this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the process-wide current notifier and returns the old one. That
        // way the registration in registerViewListener goes to onViewChangedNotifier_, and the old
        // notifier is put back once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the fields and then runs
        // afterViews, which fires the invite code request.
        setContentView(R.layout.activity_invite_rewards);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Since afterViews runs from onViewChanged, calling any setContentView overload again
        // starts another invite code request.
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

    public static InviteRewardsActivity_Builder intent(Context context) {
        return new InviteRewardsActivity_Builder(context);
    }

    public static InviteRewardsActivity_Builder intent(Fragment fragment) {
        return new InviteRewardsActivity_Builder(fragment);
    }

    public static InviteRewardsActivity_Builder intent(android.support.v4.app.Fragment supportFragment) {
        return new InviteRewardsActivity_Builder(supportFragment);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only platform levels below 5 take this branch, routing the first back-key press to
        // onBackPressed; the event is still passed to the parent afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout; the click bindings below
        // are then skipped for that view.
        qrCodeImage = ((ImageView) hasViews.findViewById(R.id.iv_invite_code));
        codeText = ((TextView) hasViews.findViewById(R.id.tv_code));
        View view_ib_back = hasViews.findViewById(R.id.ib_back);
        if (view_ib_back!= null) {
            view_ib_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteRewardsActivity_.this.onClick(view);
                }

            }
            );
        }
        if (qrCodeImage!= null) {
            qrCodeImage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteRewardsActivity_.this.onClick(view);
                }

            }
            );
        }
        View view_tv_share = hasViews.findViewById(R.id.tv_share);
        if (view_tv_share!= null) {
            view_tv_share.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteRewardsActivity_.this.onClick(view);
                }

            }
            );
        }
        // Runs after all bindings, so the invite code request starts only once the views it will
        // fill are set.
        afterViews();
    }

    public static class InviteRewardsActivity_Builder
        extends ActivityIntentBuilder<InviteRewardsActivity_Builder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public InviteRewardsActivity_Builder(Context context) {
            super(context, InviteRewardsActivity_.class);
        }

        public InviteRewardsActivity_Builder(Fragment fragment) {
            // The intent is built with the fragment's host activity as context, and the fragment
            // is kept so startForResult can start from it and the result returns there.
            super(fragment.getActivity(), InviteRewardsActivity_.class);
            this.fragment = fragment;
        }

        public InviteRewardsActivity_Builder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InviteRewardsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting prefers the support fragment, then the framework fragment, then the
            // context; that order alone decides where the result is delivered.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The options bundle is passed only from Jelly Bean on, where this
                        // overload exists.
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A context that is not an activity cannot receive a result, so
                            // requestCode is unused in this branch.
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
