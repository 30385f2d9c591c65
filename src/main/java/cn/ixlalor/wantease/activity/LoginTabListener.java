/*
 * Passes each login tab click, view included, to LoginActivity_'s onClick with no added logic.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class LoginTabListener implements View.OnClickListener {
  final LoginActivity_ activity;

  LoginTabListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
