/*
 * Links the pull-to-refresh gesture on AllOrderActivity's order list to resetTabData for the tab
 * shown at that moment.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DeliverRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final AllOrderActivity activity;
  
  DeliverRefreshListener(AllOrderActivity paramAllOrderActivity)
  {
    // The activity's tabIndex is read on each pull, not stored here.
    this.activity = paramAllOrderActivity;
  }
  
  /**
   * Pulling to refresh reloads the currently selected tab.
   */
  @Override
  public void onRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase)
  {
    this.activity.resetTabData(this.activity.tabIndex);
  }
}
