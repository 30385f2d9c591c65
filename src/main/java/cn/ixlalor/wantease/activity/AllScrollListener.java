/*
 * Pages AllOrderActivity's order list. When the list is scrolled to its end, it requests the next
 * page for the current tab, and it tracks the first visible row in allRefreshPage.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

class AllScrollListener
  implements AbsListView.OnScrollListener
{
  final AllOrderActivity activity;
  
  AllScrollListener(AllOrderActivity paramAllOrderActivity)
  {
    this.activity = paramAllOrderActivity;
  }
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {}
  
  /**
   * Loads more only when allLoading is false and the first visible index is at least
   * allRefreshPage. For example, first 10 plus visible 5 against a total of 15 gives 15 >= 15,
   * which triggers a load.
   */
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Load more once the end of the list is visible
    if ((!this.activity.allLoading) && (paramInt1 + paramInt2 >= paramInt3) && (paramInt1 >= this.activity.allRefreshPage)) {
      // Passes the activity's current tab, so paging continues the list that is on screen.
      this.activity.requestOrders(this.activity.tabIndex);
    }
    // allRefreshPage never changes while it equals 1 or while the first visible index is 0.
    if ((paramInt1 != this.activity.allRefreshPage) && (this.activity.allRefreshPage != 1) && (paramInt1 != 0)) {
      // For example, with allRefreshPage 3 and first visible index 7, it becomes 7, and a later
      // load then needs the first visible row at 7 or beyond.
      this.activity.allRefreshPage = paramInt1;
    }
  }
}
