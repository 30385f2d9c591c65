/*
 * Forwards a click to WishOrderActivity_.onViewClick with the clicked view; WishOrderActivity_
 * attaches this listener to its tv_share view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class WishOrderShareClickListener
  implements View.OnClickListener
{
  final WishOrderActivity_ activity;
  
  WishOrderShareClickListener(WishOrderActivity_ paramWishOrderActivity_)
  {
    this.activity = paramWishOrderActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.onViewClick(paramView);
  }
}
