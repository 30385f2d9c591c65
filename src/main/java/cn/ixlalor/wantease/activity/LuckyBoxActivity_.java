/*
 * Subclass that binds LuckyBoxActivity to its layout and adds launch intents. onCreate swaps in
 * its own OnViewChangedNotifier, registers itself, puts the previous notifier back after
 * super.onCreate, and then sets the layout. Each setContentView overload calls onViewChanged,
 * which looks up the video view and runs afterViews. IntentBuilder starts the activity from a
 * Context, a platform Fragment or a support Fragment, and it adds no extras of its own.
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
import cn.ixlalor.wantease.weiget.CustomVideoView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LuckyBoxActivity_
  extends LuckyBoxActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration in init_ goes to whichever notifier is current, so this swap must come before
    // init_ and be undone afterwards.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // Because the layout is set last, the views are bound and the video starts only after the base
    // onCreate has finished.
    setContentView(R.layout.activity_luck_box);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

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

  public static LuckyBoxActivity_.IntentBuilder intent(Context context) {
    return new LuckyBoxActivity_.IntentBuilder(context);
  }

  public static LuckyBoxActivity_.IntentBuilder intent(Fragment fragment) {
    return new LuckyBoxActivity_.IntentBuilder(fragment);
  }

  public static LuckyBoxActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
    return new LuckyBoxActivity_.IntentBuilder(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Below API level 5 the first back press is sent to onBackPressed by hand; the key still
        // reaches the superclass in every case.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (event.getRepeatCount() == 0)) {
          onBackPressed();
        }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The result is stored even if it is null; setupVideo then looks the view up again by the same
    // id.
    videoView = ((CustomVideoView) hasViews.findViewById(R.id.videoview));
    afterViews();
  }

  public static class IntentBuilder
    extends ActivityIntentBuilder<LuckyBoxActivity_.IntentBuilder>
  {

    /**
     * The constructor used sets at most one of these; startForResult checks the support fragment
     * first, then the platform fragment, then the context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;


    public IntentBuilder(Context context) {
      super(context, LuckyBoxActivity_.class);
    }

    public IntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), LuckyBoxActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), LuckyBoxActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          // The fragment overload that takes an options bundle exists only from Jelly Bean, so
          // older devices start without lastOptions.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment_.startActivityForResult(intent, requestCode, lastOptions);
          } else {
            fragment_.startActivityForResult(intent, requestCode);
          }
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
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
