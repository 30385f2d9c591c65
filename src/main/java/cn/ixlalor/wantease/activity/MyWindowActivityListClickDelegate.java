/*
 * Click listener for the list views of the MyWindow screen that passes each click straight to the
 * activity's onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowActivityListClickDelegate implements View.OnClickListener {
  final MyWindowActivity_ activity;

  MyWindowActivityListClickDelegate(MyWindowActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
