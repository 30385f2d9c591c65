package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps name in step with the nickname input, so submit sends what is typed.
 */
class NameTextWatcher implements TextWatcher {

    final EditNameActivity activity;

    NameTextWatcher(EditNameActivity activity) {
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
        // Holds the whole current text after every edit, untrimmed. Clearing the field leaves an
        // empty string, not null.
        activity.name = s.toString();
    }
}
