/*
 * Copies the whole text into the activity's description after each edit, so the field always holds
 * the full current text.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the post's description in step with what is typed.
 */
class ContentTextWatcher implements TextWatcher {

    final ShowTagActivity activity;

    ContentTextWatcher(ShowTagActivity activity) {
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
        // Only this callback acts. It replaces the value on each change rather than adding a
        // delta.
        activity.description = s.toString();
    }
}
