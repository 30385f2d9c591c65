/*
 * Click listener for the bottom views of the window detail screen that forwards each click to the
 * activity's onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowDetailBottomClickDelegate implements View.OnClickListener {
  final MyWindowDetailActivity_ activity;

  MyWindowDetailBottomClickDelegate(MyWindowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
