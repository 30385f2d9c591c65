/*
 * Runs the class goods search from the keyboard: a search action or an Enter key event hides the
 * soft keyboard, then calls search.
 */
package cn.ixlalor.wantease.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchClassGoodsEditorActionListener implements TextView.OnEditorActionListener {
	final SearchClassGoodsActivity activity;

	SearchClassGoodsEditorActionListener(SearchClassGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int i, KeyEvent event) {
		// True consumes the action; other actions return false and get the editor's default
		// handling.
		if (i == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			//调用查询
			activity.search();
			return true;
		}
		return false;
	}
}
