/*
 * Starts a search from the keyboard: a search action or an Enter key event hides the soft keyboard
 * and then runs the activity's performSearch.
 */
package cn.ixlalor.wantease.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final SearchMoreActivity activity;

	EditorActionListener(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int i, KeyEvent event) {
		// Returning true marks the action as handled; any other action returns false so the
		// editor's default behaviour still runs.
		if (i == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			//调用查询
			activity.performSearch();
			return true;
		}
		return false;
	}
}
