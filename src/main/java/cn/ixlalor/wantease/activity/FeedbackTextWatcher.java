package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps content in step with the message input, so submit sends what is typed.
 */
class FeedbackTextWatcher implements TextWatcher {

    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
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
        // Runs after every edit, so content holds the whole current text. Text set before the
        // watcher was added is not copied.
        activity.content = s.toString();
    }
}
