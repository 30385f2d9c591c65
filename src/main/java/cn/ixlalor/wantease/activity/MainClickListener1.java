/*
 * Forwards each click, with its view, to MainActivity_'s onClick; no logic of its own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MainClickListener1 implements View.OnClickListener {
  final MainActivity_ activity;

  MainClickListener1(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
