/*
 * Hands every click and its view to LoginWelcomeActivity_'s onClick, which decides what the click
 * does.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class WelcomeClickListener2 implements View.OnClickListener {
  final LoginWelcomeActivity_ activity;

  WelcomeClickListener2(LoginWelcomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
