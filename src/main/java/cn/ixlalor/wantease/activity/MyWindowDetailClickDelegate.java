/*
 * Click listener for the window detail screen that passes every click unchanged to the activity's
 * own onClick method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowDetailClickDelegate implements View.OnClickListener {
  final MyWindowDetailActivity_ activity;

  MyWindowDetailClickDelegate(MyWindowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
