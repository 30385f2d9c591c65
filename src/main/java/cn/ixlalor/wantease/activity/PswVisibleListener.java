/*
 * Checkbox listener that shows or masks LoginActivity's password field as the box is ticked or
 * cleared.
 */
package cn.ixlalor.wantease.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PswVisibleListener implements CompoundButton.OnCheckedChangeListener {

  final LoginActivity activity;

  PswVisibleListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The checkbox's selected state is kept equal to its checked state.
    activity.pswVisibleCheck.setSelected(isChecked);
    if (isChecked) {
      // HideReturnsTransformationMethod shows the characters as typed, and
      // PasswordTransformationMethod masks them; both come as shared instances from getInstance.
      activity.passwordInput.setTransformationMethod(
          HideReturnsTransformationMethod.getInstance());
    } else {
      activity.passwordInput.setTransformationMethod(
          PasswordTransformationMethod.getInstance());
    }
  }
}
