/*
 * Forwards a click to AreaCityActivity_.onBackClick with the clicked view; the activity reference
 * set at construction is its only state.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AreaCityClickListener
  implements View.OnClickListener
{
  final AreaCityActivity_ activity;
  
  AreaCityClickListener(AreaCityActivity_ paramAreaCityActivity_)
  {
    this.activity = paramAreaCityActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.onBackClick(paramView);
  }
}
