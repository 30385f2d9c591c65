/*
 * One watcher class serves all three inputs of ForgetPswActivity; the type given at construction
 * decides which field each edit is copied into.
 */
package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the field of the given type in step with its input: 0 phone, 1 code, 2 new password.
 */
class ForgetPswTextWatcher implements TextWatcher {
    final ForgetPswActivity activity;
    /**
     * Fixed at construction, so each input needs its own watcher instance.
     */
    final int type;

    ForgetPswTextWatcher(ForgetPswActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is stored on every edit. A type other than 0, 1 or 2 matches no case, and
        // its edits are dropped silently.
        switch (type) {
            case 0:
                activity.phone = s.toString();
                break;
            case 1:
                activity.code = s.toString();
                break;
            case 2:
                activity.newPsw = s.toString();
                break;
        }
    }
}
