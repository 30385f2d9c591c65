/*
 * Passes each back click, view included, to LoginActivity_'s onClick, which decides what happens.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class LoginBackListener implements View.OnClickListener {
  final LoginActivity_ activity;

  LoginBackListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
