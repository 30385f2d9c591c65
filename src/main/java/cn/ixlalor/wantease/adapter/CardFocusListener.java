/*
 * Hides the soft keyboard when a greeting card's message field loses focus, reaching the input
 * method service through the adapter's context.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CardFocusListener implements View.OnFocusChangeListener {
    private final GreetingCardAdapter        adapter;
    private final GreetingCardAdapter.GreetingCardHolder holder;

    CardFocusListener(GreetingCardAdapter adapter, GreetingCardAdapter.GreetingCardHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing. On focus loss, the window token comes from the bound
        // holder's message field, which is the view this listener is attached to.
        if (!hasFocus) {
            ((InputMethodManager) adapter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(holder.messageEdit.getWindowToken(), 0);
        }
    }
}
