/*
 * Hands every QQ button click, view included, to LoginActivity_'s onClick handler to act on.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class QqClickListener implements View.OnClickListener {
  final LoginActivity_ activity;

  QqClickListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
