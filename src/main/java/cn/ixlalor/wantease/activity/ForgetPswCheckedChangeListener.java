/*
 * Toggles password visibility for ForgetPswActivity. When the box is checked, the password field
 * shows plain text through HideReturnsTransformationMethod; otherwise it masks the characters with
 * PasswordTransformationMethod.
 */
package cn.ixlalor.wantease.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ForgetPswCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ForgetPswActivity activity;

    ForgetPswCheckedChangeListener(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the checked state into the selected state, so both states stay in step for any
        // state-based styling of the box.
        activity.pswCheckBox.setSelected(isChecked);
        if (isChecked) {
            activity.passwordEdit
                    .setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
        } else {
            activity.passwordEdit
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
        }
    }
}
