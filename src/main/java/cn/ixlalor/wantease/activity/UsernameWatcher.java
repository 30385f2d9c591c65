/*
 * After each edit, copies the whole input text into the LoginActivity field that its current mode
 * selects.
 */
package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps username (mode 0) or mobile (mode 1) in step with the shared input.
 */
class UsernameWatcher implements TextWatcher {
	final LoginActivity activity;

	UsernameWatcher(LoginActivity activity) {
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
		// Any mode other than 0 writes mobile, not only 1; for example, typing "138" in mode 1
		// sets mobile to "138" and leaves username unchanged.
		if (activity.mode == 0) {
			activity.username = s.toString();
		} else {
			activity.mobile = s.toString();
		}
	}
}
