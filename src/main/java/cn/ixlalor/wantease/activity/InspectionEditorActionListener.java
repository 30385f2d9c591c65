/*
 * Lets the comment input submit from the keyboard: on send, on search or on Enter it hides the
 * soft keyboard and calls InspectionDetailActivity.sendInput.
 */
package cn.ixlalor.wantease.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Sends the comment when the keyboard's send or search action or Enter is pressed.
 */
class InspectionEditorActionListener implements TextView.OnEditorActionListener {

    final InspectionDetailActivity activity;

    InspectionEditorActionListener(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // keyEvent is null for plain IME actions, hence the null check before reading its key
        // code.
        if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.sendInput();
            // true consumes the action; other actions return false and keep their default
            // handling.
            return true;
        }
        return false;
    }
}
