/*
 * Switches the login password field between plain and masked text as the show-password check
 * changes, and copies the checked state into the check's selected state. Checked shows the
 * characters through HideReturnsTransformationMethod; unchecked masks them again with
 * PasswordTransformationMethod.
 */
package cn.ixlalor.wantease.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final NewLoginActivity activity;

    PasswordVisibilityListener2(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.showPasswordCheck.setSelected(b);
        if (b) {
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
