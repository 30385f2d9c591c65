/*
 * Switches the activity's password field between plain and masked text to match the state of the
 * checkbox.
 */
package cn.ixlalor.wantease.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener3 implements CompoundButton.OnCheckedChangeListener {
    final ReLoginActivity activity;

    PasswordVisibilityListener3(ReLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Mirroring the checked state into selected lets state-based drawables follow it.
        this.activity.cbPasswordVisible.setSelected(b);
        // Checked shows the characters in clear, unchecked masks them again.
        if (b) {
            this.activity.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
