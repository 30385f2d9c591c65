/*
 * Click listener for the bottom views of the MyWindow screen that forwards each click unchanged to
 * the activity's own onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowActivityBottomClickDelegate implements View.OnClickListener {
  final MyWindowActivity_ activity;

  MyWindowActivityBottomClickDelegate(MyWindowActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
