/*
 * One watcher on LoginActivity's shared password input copies each edit into password or
 * mobilePassword, depending on the mode at the time of the edit.
 */
package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps password (mode 0) or mobilePassword (mode 1) in step with the shared input.
 */
class PasswordWatcher implements TextWatcher {
	final LoginActivity activity;

	PasswordWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any mode other than 0 writes mobilePassword. Switching mode does not move text already
		// stored in either field.
		if (activity.mode == 0) {
			activity.password = s.toString();
		} else {
			activity.mobilePassword = s.toString();
		}
	}
}
