/*
 * Forwards a click to AreaRegionCityActivity_.handleClick with the clicked view; the activity
 * reference set at construction is its only state.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AreaRegionCityClickListener
  implements View.OnClickListener
{
  final AreaRegionCityActivity_ activity;
  
  AreaRegionCityClickListener(AreaRegionCityActivity_ paramAreaRegionCityActivity_)
  {
    this.activity = paramAreaRegionCityActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
