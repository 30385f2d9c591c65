/*
 * Lets the user enter and check a code during phone registration, then submits it. The user name
 * and invite code arrive as intent extras. Pressing next validates the trimmed input for length
 * and a letter, shows or hides the error text, and on success calls registerByPhone. The outcome
 * of that call goes to CreateCodeCallback.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.User;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.acitivity_create_code)
public class SetCodeActivity extends BaseActivity {

	@ViewById
	EditText codeInput;
	@ViewById
	CheckBox showPasswordCheck;
	@ViewById
	TextView errorText;
	@Extra
	String userName;
	@Extra
	int backType;
	@Extra
	String inviteCode;
	/**
	 * Set by validateCode and read by submitCode, so validation must run first to fill it with the
	 * current trimmed input.
	 */
	String code;
	OrderApi codeApi;
	User user;
	boolean submitting;
	boolean registered = false;
	
	@AfterViews
	void afterViews() {
		codeApi = new RemoteApiImpl();
		// The checkbox listener receives this activity so it can change how codeInput is
		// displayed.
		showPasswordCheck.setOnCheckedChangeListener(new PasswordVisibleListener(SetCodeActivity.this));
	}
	
	@Click({R.id.iv_back, R.id.tv_next})
	void onClick(View v){
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_next:
			// submitting blocks a second submit while one is under way.
			if (validateCode() && !submitting) {
				submitCode();
			}
			break;
		default:
			break;
		}
	}

	// the code needs at least 8 characters and at least one letter
	private boolean validateCode() {
		code = codeInput.getText().toString().trim();
		// For example, "abc12345" has 8 characters including letters and passes, "12345678" has no
		// letter and fails, and "abc123" is too short. Input is trimmed first, so edge spaces do
		// not count toward the length.
		if (code.length() < 8 || !containsLetter(code)) {
			errorText.setVisibility(View.VISIBLE);
			return false;
		} else {
			errorText.setVisibility(View.GONE);
			return true;
		}
	}

	/**
	 * Scans every character and returns true if any is a letter. Character.isLetter counts any
	 * Unicode letter, not just ASCII, and an empty string returns false.
	 */
	public static boolean containsLetter(String str) {
		boolean tag = false;
		for (int i = 0; i < str.length(); i++) {
			if (Character.isLetter(str.charAt(i))) {
				tag = true;
			}
		}
		return tag;
	}

	private void submitCode() {
		// userName is passed as both the first and the third argument, code as both the second and
		// the fourth, and an empty string as the sixth.
		codeApi.registerByPhone(SetCodeActivity.this, userName,
				code, userName, code, inviteCode,
						"",
						new CreateCodeCallback(SetCodeActivity.this));
	}
}
