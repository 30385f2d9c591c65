package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the comment input. sendInput reads and trims the input itself, so there is nothing to
 * keep in step here.
 */
class CommentTextWatcher implements TextWatcher {

    final InspectionDetailActivity activity;

    CommentTextWatcher(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs on every keystroke and on programmatic text changes, so any state added here must stay
     * cheap.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
