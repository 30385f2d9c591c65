/*
 * Sends a comment from MyInsDetailActivity's input when the keyboard's search action or an Enter
 * key fires: it hides the soft keyboard, then calls onSendComment.
 */
package cn.ixlalor.wantease.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class CommentEditorActionListener implements TextView.OnEditorActionListener {

    final MyInsDetailActivity activity;

    CommentEditorActionListener(MyInsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // keyEvent is null for IME actions, so the null check comes before reading the key code.
        if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //处理事件
            activity.onSendComment();
            // Returning true consumes the action; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }
}
