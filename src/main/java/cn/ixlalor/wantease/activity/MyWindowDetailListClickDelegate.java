/*
 * Click listener for the list views of the window detail screen that forwards each click unchanged
 * to the activity's onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowDetailListClickDelegate implements View.OnClickListener {
  final MyWindowDetailActivity_ activity;

  MyWindowDetailListClickDelegate(MyWindowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
