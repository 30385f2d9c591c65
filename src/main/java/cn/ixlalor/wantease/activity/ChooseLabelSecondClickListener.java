/*
 * Forwards a click to ChooseLabelActivity_.handleClick with the clicked view, like its sibling
 * listener, keeping only the activity reference as state.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ChooseLabelSecondClickListener
  implements View.OnClickListener
{
  final ChooseLabelActivity_ activity;
  
  ChooseLabelSecondClickListener(ChooseLabelActivity_ paramChooseLabelActivity_)
  {
    this.activity = paramChooseLabelActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
