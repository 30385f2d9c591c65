/*
 * Click listener for the MyWindow toolbar that hands every click unchanged to the activity's own
 * onClick method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowActivityToolbarClickDelegate implements View.OnClickListener {
  final MyWindowActivity_ activity;

  MyWindowActivityToolbarClickDelegate(MyWindowActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
