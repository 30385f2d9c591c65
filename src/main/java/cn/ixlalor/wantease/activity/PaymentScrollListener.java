/*
 * Scroll listener that asks AllOrderActivity for more orders of the current tab when the end of
 * the list comes into view, and records the first visible row in paymentRefreshPage.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

/**
 * Same as the first scroll listener, but gated by paymentLoading and paymentRefreshPage.
 */
class PaymentScrollListener
  implements AbsListView.OnScrollListener
{
  final AllOrderActivity activity;
  
  PaymentScrollListener(AllOrderActivity paramAllOrderActivity)
  {
    this.activity = paramAllOrderActivity;
  }
  
  /**
   * Only scroll positions matter, so state changes are ignored.
   */
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {}
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Load more once the end of the list is visible
    if ((!this.activity.paymentLoading) && (paramInt1 + paramInt2 >= paramInt3) && (paramInt1 >= this.activity.paymentRefreshPage)) {
      // Example: first 12, visible 8, total 20 gives 12 + 8 >= 20. A load starts if no load is
      // running and paymentRefreshPage is at most 12.
      this.activity.requestOrders(this.activity.tabIndex);
    }
    // paymentRefreshPage stays put while it is 1 or the list is at the top.
    if ((paramInt1 != this.activity.paymentRefreshPage) && (this.activity.paymentRefreshPage != 1) && (paramInt1 != 0)) {
      this.activity.paymentRefreshPage = paramInt1;
    }
  }
}
