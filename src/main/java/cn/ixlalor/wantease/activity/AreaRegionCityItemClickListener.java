/*
 * Passes an adapter item click to AreaRegionCityActivity_.onItemClick with only the clicked
 * position; the parent adapter view, the row view and the row id are discarded here.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class AreaRegionCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AreaRegionCityActivity_ activity;
  
  AreaRegionCityItemClickListener(AreaRegionCityActivity_ paramAreaRegionCityActivity_)
  {
    this.activity = paramAreaRegionCityActivity_;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.onItemClick(paramInt);
  }
}
