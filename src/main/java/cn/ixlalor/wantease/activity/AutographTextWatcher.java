/*
 * Copies each edit of the signature input into EditAutograpActivity.autograp and writes the number
 * of characters left out of 100 into countView.
 */
package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ixlalor.wantease.utils.TextViewUtils;

/**
 * Keeps autograp in step with the input and shows how many of the 100 characters are left.
 */
class AutographTextWatcher implements TextWatcher {

    final EditAutograpActivity activity;

    AutographTextWatcher(EditAutograpActivity activity) {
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
        activity.autograp = s.toString();
        // Counts the UTF-16 characters typed: 30 gives 70 left. If the input accepts more than
        // 100, the count goes negative, for example 105 gives -5.
        activity.remainingCount = 100 - s.length();
        TextViewUtils.setTextSafely(activity.countView, "" + activity.remainingCount);
    }
}
