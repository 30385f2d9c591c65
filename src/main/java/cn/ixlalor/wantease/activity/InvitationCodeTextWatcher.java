package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the invite code input. The screen reads the code from the input itself when Next is
 * tapped, so there is nothing to keep in step here.
 */
class InvitationCodeTextWatcher implements TextWatcher {
    final InvitationCodeActivity activity;

    InvitationCodeTextWatcher(InvitationCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * All three callbacks are empty, so typing triggers no check or request.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
