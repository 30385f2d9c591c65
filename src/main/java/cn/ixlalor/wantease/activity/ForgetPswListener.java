/*
 * Click listener that hands every click, with its view, to the activity's own onClick handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ForgetPswListener implements View.OnClickListener {
  final LoginActivity_ activity;

  ForgetPswListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
