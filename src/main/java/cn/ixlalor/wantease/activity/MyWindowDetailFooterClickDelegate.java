/*
 * Click listener for the footer of the window detail screen that passes every click straight to
 * the activity's onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MyWindowDetailFooterClickDelegate implements View.OnClickListener {
  final MyWindowDetailActivity_ activity;

  MyWindowDetailFooterClickDelegate(MyWindowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClick(v);
  }
}
