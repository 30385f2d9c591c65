/*
 * Extends WishOrderActivity to bind views and click listeners once a layout is set, and offers
 * intent builders that start this subclass. onCreate makes this instance's OnViewChangedNotifier
 * current around super.onCreate, then sets activity_wish_order. Each setContentView override
 * notifies that notifier, which calls onViewChanged. onViewChanged looks up the views, attaches
 * six click listeners and runs afterViews. The nested builder starts the screen from a Context, a
 * platform Fragment or a support Fragment.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WishOrderActivity_
  extends WishOrderActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * notifyViewChanged on it calls onViewChanged on this activity, because onCreate registers the
   * activity while this notifier is current.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Makes this instance's notifier current and keeps the previous one, so it can be put back
    // once super.onCreate returns.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // Registration has to happen while this notifier is current; after the restore below it would
    // go to the previous notifier instead.
    registerViewChangedListener(paramBundle);
    super.onCreate(paramBundle);
    // Restoring the previous notifier keeps components registered later from being attached to
    // this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Views are bound only here, after super.onCreate has returned, so the view fields have not
    // been assigned by this class while the superclass's onCreate runs.
    setContentView(R.layout.activity_wish_order);
  }
  
  private void registerViewChangedListener(Bundle bundle)
  {
    // Adds this activity to whichever notifier is current, which onCreate has just made
    // viewChangedNotifier; the bundle is not consulted.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // The notify comes after the layout is attached, so findViewById in onViewChanged finds the
    // new views; each further call rebinds every field and adds new listeners.
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  /**
   * The builder targets WishOrderActivity_, the subclass that does the binding; starting
   * WishOrderActivity itself would never run onViewChanged.
   */
  public static WishOrderIntentBuilder intent(Context paramContext)
  {
    return new WishOrderIntentBuilder(paramContext);
  }
  
  public static WishOrderIntentBuilder intent(Fragment paramFragment)
  {
    return new WishOrderIntentBuilder(paramFragment);
  }
  
  /**
   * With a support fragment, startForResult goes through that fragment, so the fragment's
   * onActivityResult receives the result.
   */
  public static WishOrderIntentBuilder intent(android.support.v4.app.Fragment paramFragment)
  {
    return new WishOrderIntentBuilder(paramFragment);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Back key handling for very old platform versions
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      // Only the first press acts here; repeated key events with a count above zero skip
      // onBackPressed.
      onBackPressed();
    }
    // The event is also passed to super.onKeyDown, even after onBackPressed has already run.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // A lookup returns null when the layout lacks that id; fields are assigned as found, and only
    // the listener setup below checks for null.
    this.editView = ((TextView)paramHasViews.findViewById(R.id.tv_edit));
    this.selectedCountView = ((TextView)paramHasViews.findViewById(R.id.tv_total_num));
    this.actionBar = ((LinearLayout)paramHasViews.findViewById(R.id.ll_share_ok));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.tv_complete));
    this.bottomBar = ((LinearLayout)paramHasViews.findViewById(R.id.ll_bottom_wish));
    this.gridView = ((PullToRefreshGridView)paramHasViews.findViewById(R.id.prt_wish_order));
    this.selectAllBox = ((CheckBox)paramHasViews.findViewById(R.id.cb_all_wish));
    // ll_back, tv_del, tv_add_shopping_bag and tv_share are looked up only to attach listeners and
    // are never stored in fields.
    View localView1 = paramHasViews.findViewById(R.id.ll_back);
    if (localView1 != null) {
      localView1.setOnClickListener(new WishOrderClickListener(this));
    }
    if (this.editView != null) {
      this.editView.setOnClickListener(new WishOrderClickListener2(this));
    }
    if (this.titleView != null) {
      this.titleView.setOnClickListener(new WishOrderClickListener3(this));
    }
    View localView2 = paramHasViews.findViewById(R.id.tv_del);
    if (localView2 != null) {
      localView2.setOnClickListener(new WishOrderClickListener4(this));
    }
    View localView3 = paramHasViews.findViewById(R.id.tv_add_shopping_bag);
    if (localView3 != null) {
      localView3.setOnClickListener(new WishOrderClickListener5(this));
    }
    View localView4 = paramHasViews.findViewById(R.id.tv_share);
    if (localView4 != null) {
      localView4.setOnClickListener(new WishOrderShareClickListener(this));
    }
    // afterViews runs last, after every field is assigned and every listener for a found view is
    // attached.
    afterViews();
  }
  
  public static class WishOrderIntentBuilder
    extends ActivityIntentBuilder<WishOrderIntentBuilder>
  {
    /**
     * At most one of the two fragment fields is set, by whichever constructor was used;
     * startForResult checks the support fragment first, then the platform fragment, then the
     * context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public WishOrderIntentBuilder(Context paramContext)
    {
      super(paramContext, WishOrderActivity_.class);
    }
    
    public WishOrderIntentBuilder(Fragment paramFragment)
    {
      // The intent is built against the fragment's host activity, which getActivity supplies when
      // the builder is created.
      super(paramFragment.getActivity(), WishOrderActivity_.class);
      this.fragment = paramFragment;
    }
    
    public WishOrderIntentBuilder(android.support.v4.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), WishOrderActivity_.class);
      this.supportFragment = paramFragment;
    }
    
    @Override
    public void startForResult(int paramInt)
    {
      if (this.supportFragment != null) {
        this.supportFragment.startActivityForResult(this.intent, paramInt);
      }
      else if (this.fragment != null)
      {
        // lastOptions is forwarded only on API 16 and above, where the three-argument overload
        // exists; older levels drop the options bundle.
        if (Build.VERSION.SDK_INT >= 16)
        {
          this.fragment.startActivityForResult(this.intent, paramInt, this.lastOptions);
        }
        else {
          this.fragment.startActivityForResult(this.intent, paramInt);
        }
      }
      else if ((this.context instanceof Activity))
      {
        // ActivityCompat handles lastOptions across API levels itself, so this branch needs no
        // version check.
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
      }
      else if (Build.VERSION.SDK_INT >= 16) {
        this.context.startActivity(this.intent, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
    }
  }
}
