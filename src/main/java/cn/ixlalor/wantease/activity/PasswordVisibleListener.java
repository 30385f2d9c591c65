/*
 * Shows or masks the password field as its toggle changes: checked switches to a transformation
 * that shows the text plainly, and unchecked restores dot masking.
 */
package cn.ixlalor.wantease.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibleListener implements CompoundButton.OnCheckedChangeListener {
	
	final SetCodeActivity activity;
	
	PasswordVisibleListener(SetCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Copies the checked state into showPasswordCheck's selected state as well.
		activity.showPasswordCheck.setSelected(isChecked);
        /// 判断是否显示密码
        if (isChecked) {
            // 显示密码
            activity.codeInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            activity.codeInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
	}
}
