/*
 * Login screen. On next it trims and checks the username and password inputs, and if both are
 * non-empty it sends them to the login service with a response handler bound to this activity. The
 * back button finishes the screen, and the forgot link opens ForgetCodeActivity_, passing backType
 * along.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.acitivity_new_login)
public class NewLoginActivity extends BaseActivity {

    @ViewById
    EditText usernameInput, passwordInput;
    @ViewById
    CheckBox showPasswordCheck;

    String username, password;
    OrderApi loginService;
    User user;
    boolean loggedIn = false;

    @Extra
    int backType = -1;

    @AfterViews
    void afterViews() {
        // Created once the views are bound; submitLogin relies on it being set.
        loginService = new RemoteApiImpl();
        setupListeners();
    }

    private void setupListeners() {
        showPasswordCheck.setOnCheckedChangeListener(new PasswordVisibilityListener2(this));
    }

    @Click({R.id.iv_back, R.id.tv_next, R.id.tv_forget})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (validateInput()) {
                    submitLogin();
                }
                break;
            case R.id.tv_forget:
                ForgetCodeActivity_.intent(this).extra("backType", backType).start();
                break;
            default:
                break;
        }
    }

    private boolean validateInput() {
        boolean result = false;
        username = usernameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        // The username is checked first, so with both fields empty only the username toast shows.
        // Because of the trim, input of only spaces counts as empty.
        if (username.equals("")) {
            ToastUtils.showShort(getString(R.string.please_input_username));
        } else if (password.equals("")) {
            ToastUtils.showShort(getString(R.string.please_input_psw));
        } else {
            result = true;
        }
        return result;
    }

    private void submitLogin() {
        // Sends the trimmed fields stored by validateInput, which must run first.
        loginService.login(this, username, password, "", new NewLoginResponseHandler(this));
    }
}
