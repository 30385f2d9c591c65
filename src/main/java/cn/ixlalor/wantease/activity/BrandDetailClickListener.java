/*
 * Forwards a click to BrandDetailActivity_.handleClick with the clicked view; it holds nothing but
 * the activity reference given at construction.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class BrandDetailClickListener
  implements View.OnClickListener
{
  final BrandDetailActivity_ activity;
  
  BrandDetailClickListener(BrandDetailActivity_ paramBrandDetailActivity_)
  {
    this.activity = paramBrandDetailActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
