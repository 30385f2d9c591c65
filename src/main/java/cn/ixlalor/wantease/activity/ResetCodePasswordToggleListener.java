/*
 * Shows or hides the typed code when the toggle changes: checked shows plain text, unchecked masks
 * it.
 */
package cn.ixlalor.wantease.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ResetCodePasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
	final ResetCodeActivity activity;

	ResetCodePasswordToggleListener(ResetCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean b) {
		// The check view is marked selected whenever the toggle is checked, and cleared otherwise.
		activity.showPswCheck.setSelected(b);
		if (b) {
			//显示我的密码
			activity.codeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			//隐藏密码
			activity.codeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
}
