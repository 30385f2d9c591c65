package cn.ixlalor.wantease.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a card's typed message in the adapter under the card's list position, so the text
 * survives view recycling.
 */
class CardTextWatcher implements TextWatcher {
    private final GreetingCardAdapter adapter;
    private final int position;

    CardTextWatcher(GreetingCardAdapter adapter, int position) {
        this.adapter = adapter;
        // position is fixed when the watcher is made. Text typed later is stored under that
        // position.
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replaces any earlier text for this position. An emptied input stores "".
        adapter.inputTexts.put(position, s.toString());
    }
}
