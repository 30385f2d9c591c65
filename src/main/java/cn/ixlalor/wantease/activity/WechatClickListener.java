/*
 * Passes every WeChat button click, with its view, to LoginActivity_'s onClick to handle.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class WechatClickListener implements View.OnClickListener {
  final LoginActivity_ activity;

  WechatClickListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
