/*
 * Click listener for the top views of the window detail screen that hands every click to the
 * activity's own onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowDetailTopClickDelegate implements View.OnClickListener {
  final MyWindowDetailActivity_ activity;

  MyWindowDetailTopClickDelegate(MyWindowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
