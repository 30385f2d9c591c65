/*
 * Forwards each click on the next button, view included, to LoginActivity_'s onClick handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class NextClickListener implements View.OnClickListener {
  final LoginActivity_ activity;

  NextClickListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
