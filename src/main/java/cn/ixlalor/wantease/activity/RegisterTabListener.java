/*
 * Forwards each register tab click, with its view, to LoginActivity_'s onClick; no logic of its
 * own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class RegisterTabListener implements View.OnClickListener {
  final LoginActivity_ activity;

  RegisterTabListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
