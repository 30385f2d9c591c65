/*
 * Forwards every click on the view it is attached to into AboutWanyiActivity_.handleClick, passing
 * the clicked view on unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AboutWanyiClickListener
  implements View.OnClickListener
{
  final AboutWanyiActivity_ activity;
  
  AboutWanyiClickListener(AboutWanyiActivity_ paramAboutWanyiActivity_)
  {
    this.activity = paramAboutWanyiActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
