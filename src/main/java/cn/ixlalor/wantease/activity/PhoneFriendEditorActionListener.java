/*
 * Starts a contact search from the keyboard: a search action or the Enter key hides the soft
 * keyboard and refreshes the phone-friend list.
 */
package cn.ixlalor.wantease.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PhoneFriendEditorActionListener implements TextView.OnEditorActionListener {

    private final PhoneFriendActivity activity;

    PhoneFriendEditorActionListener(PhoneFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The key event may be null for editor actions, so it is checked before its key code is
        // read; returning true tells the text view the action was consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.refresh();
            handled = true;
        }
        return handled;
    }
}
