/*
 * Click listener for the edit views of the window detail screen that forwards each click to the
 * activity's onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowDetailEditClickDelegate implements View.OnClickListener {
  final MyWindowDetailActivity_ activity;

  MyWindowDetailEditClickDelegate(MyWindowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
