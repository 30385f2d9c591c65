/*
 * Passes an adapter item click to AreaCityActivity_.onItemClick with only the clicked position;
 * the adapter view, the row view and the row id are dropped.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class AreaCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AreaCityActivity_ activity;
  
  AreaCityItemClickListener(AreaCityActivity_ paramAreaCityActivity_)
  {
    this.activity = paramAreaCityActivity_;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.onItemClick(paramInt);
  }
}
