/*
 * Forwards a click to AllOrderActivity_.onTabClick with the clicked view, the same call its
 * sibling listeners make, holding only the activity reference.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AllOrderSixthClickListener
  implements View.OnClickListener
{
  final AllOrderActivity_ activity;
  
  AllOrderSixthClickListener(AllOrderActivity_ paramAllOrderActivity_)
  {
    this.activity = paramAllOrderActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.onTabClick(paramView);
  }
}
