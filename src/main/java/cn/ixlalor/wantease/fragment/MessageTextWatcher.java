package cn.ixlalor.wantease.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the gift card message in step with the input; submitOrder sends it as the card content.
 */
class MessageTextWatcher implements TextWatcher {

    final NewHappySendFragment fragment;

    MessageTextWatcher(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so selectedCardCode holds the whole current text, the empty
        // string included.
        fragment.selectedCardCode = s.toString();
    }
}
