/*
 * Pages the deliver-tab order list while it scrolls, using two fields it shares with
 * AllOrderActivity: deliverLoading gates requests and deliverRefreshPage stores a first-visible
 * position.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

/**
 * Same rule as the other scroll listeners, but using deliverLoading and deliverRefreshPage.
 */
class DeliverScrollListener
  implements AbsListView.OnScrollListener
{
  final AllOrderActivity activity;
  
  DeliverScrollListener(AllOrderActivity paramAllOrderActivity)
  {
    this.activity = paramAllOrderActivity;
  }
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {}
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Load more once the end of the list is visible
    if ((!this.activity.deliverLoading) && (paramInt1 + paramInt2 >= paramInt3) && (paramInt1 >= this.activity.deliverRefreshPage)) {
      this.activity.requestOrders(this.activity.tabIndex);
    }
    // deliverRefreshPage stays put while it is 1 or the list is at the top.
    if ((paramInt1 != this.activity.deliverRefreshPage) && (this.activity.deliverRefreshPage != 1) && (paramInt1 != 0)) {
      this.activity.deliverRefreshPage = paramInt1;
    }
  }
}
