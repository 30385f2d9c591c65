/*
 * Requests the next order page for AllOrderActivity's current tab when scrolling reaches the end
 * of the list. It also tracks the first visible row in receiptRefreshPage, so later loads need the
 * list scrolled at least that far.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

/**
 * Same rule as the other scroll listeners, but using receiptLoading and receiptRefreshPage.
 */
class ReceiptScrollListener
  implements AbsListView.OnScrollListener
{
  final AllOrderActivity activity;
  
  ReceiptScrollListener(AllOrderActivity paramAllOrderActivity)
  {
    this.activity = paramAllOrderActivity;
  }
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {}
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Load more once the end of the list is visible
    if ((!this.activity.receiptLoading) && (paramInt1 + paramInt2 >= paramInt3) && (paramInt1 >= this.activity.receiptRefreshPage)) {
      this.activity.requestOrders(this.activity.tabIndex);
    }
    // receiptRefreshPage stays put while it is 1 or the list is at the top.
    if ((paramInt1 != this.activity.receiptRefreshPage) && (this.activity.receiptRefreshPage != 1) && (paramInt1 != 0)) {
      // Example: with receiptRefreshPage 4 and first visible row 12, it becomes 12, so the next
      // load needs row 12 or later at the top.
      this.activity.receiptRefreshPage = paramInt1;
    }
  }
}
