/*
 * Toggles the clear button of the given SearchMoreActivity after each edit of the watched search
 * text.
 */
package cn.ixlalor.wantease.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the search input holds text.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchMoreActivity activity;

	SearchTextWatcher(SearchMoreActivity activity) {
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
		// GONE rather than INVISIBLE, so the hidden button takes no layout space; deleting back to
		// zero characters hides it again.
		activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
