/*
 * Login screen with two modes sharing one pair of input fields: mode 0 logs in with username and
 * password, and mode 1 checks a mobile number for registration. The next button validates the
 * stored strings for the current mode, then calls the remote API with a callback that receives
 * this activity. The QQ, WeChat and Weibo buttons start an OAuth request through UMShareAPI whose
 * result arrives at authListener. The loginWith methods pass the returned profile values to the
 * matching remote login call. afterViews must run before any click, since it creates
 * accountService and shareApi.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SinaResult;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.PhoneUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 功能描述：登录界面
 *
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

	@ViewById
	TextView loginTab;
	@ViewById
	TextView registerTab;
	@ViewById
	CheckBox pswVisibleCheck;
	@ViewById
	LinearLayout agreementLayout;
	@ViewById
	EditText usernameInput;
	@ViewById
	EditText passwordInput;
	@ViewById
	TextView forgetPswView;
	@ViewById
	TextView nextButton;
	/**
	 * mode 0：用户名登录
	 * mode 1：手机号注册登录
	 */
	int mode = 0;
	/**
	 * These strings hold the text for each mode separately. switchMode copies the pair for the
	 * chosen mode into the shared inputs, and validateInput checks these strings rather than the
	 * inputs. Nothing in this file writes them after initialization.
	 */
	String username = "";
	String password = "";

	String mobile = "";
	String mobilePassword = "";

	boolean loggedIn = false;
	boolean phoneAvailable = false;
	private OrderApi accountService;
	UMShareAPI shareApi = null;
	private SHARE_MEDIA shareMedia = null;


	/**
	 * Stays -1 unless the launching intent carries a backType extra.
	 */
	@Extra(value = "backType")
	int backType = -1;
	/** 平台类型,0:qq 1:微信 2:微博 */
	int platform = 0;

	User user;

	boolean sinaLoggedIn = false;
	boolean thirdPartyLoggedIn = false;

	/**
	 * Field initializers run at construction, so both listeners exist before afterViews; each
	 * receives the activity itself.
	 */
	private UMAuthListener authListener = new LoginAuthListener(this);

	UMAuthListener thirdPartyAuthListener = new ThirdPartyAuthListener(this);

	@AfterViews
	void afterViews() {
		accountService = new RemoteApiImpl();
		shareApi = UMShareAPI.get(this);
		bindListeners();
	}

	private void bindListeners() {
		pswVisibleCheck.setOnCheckedChangeListener(new PswVisibleListener(this));
		usernameInput.addTextChangedListener(new UsernameWatcher(this));
		passwordInput.addTextChangedListener(new PasswordWatcher(this));
	}

	@Click({ R.id.tv_login, R.id.tv_register, R.id.tv_ok_next, R.id.iv_blck, R.id.tv_forget_psw, R.id.iv_qq,
			R.id.iv_wechat, R.id.iv_weibo })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_blck:
			finish();
			break;
		case R.id.tv_login:
			mode = 0;
			switchMode();
			break;
		case R.id.tv_register:
			mode = 1;
			switchMode();
			break;
		case R.id.tv_ok_next:
			// Nothing is sent when validation fails, and a mode other than 0 or 1 sends nothing
			// even when it passes.
			if (validateInput()) {
				switch (mode) {
				case 0:
					loginWithPassword();
					break;
				case 1:
					registerWithMobile();
					break;
				}
			}
			break;
		case R.id.tv_forget_psw:
			ForgetPswActivity_.intent(this).start();
			break;
		case R.id.iv_qq:
			// shareMedia must be set before startOauth, which passes it to doOauthVerify; platform
			// records the same choice as a number.
			platform = 0;
			shareMedia = SHARE_MEDIA.QQ;
			startOauth();
			break;
		case R.id.iv_wechat:
			platform = 1;
			shareMedia = SHARE_MEDIA.WEIXIN;
			startOauth();
			break;
		case R.id.iv_weibo:
			platform = 2;
			shareMedia = SHARE_MEDIA.SINA;
			startOauth();
			break;
		}
	}

	private void startOauth() {
		shareApi.doOauthVerify(this, shareMedia, authListener);
	}


	/**
	 * 切换界面状态
	 */
	private void switchMode() {
		switch (mode) {
		case 0:
			loginTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			registerTab.setTextColor(getResources().getColor(R.color.color_999999));
			// Restoring the saved username and password replaces whatever the inputs held in mode
			// 1. For example, switching back from register with username "" leaves the first field
			// empty and shows the username hint.
			usernameInput.setText(username);
			usernameInput.setHint(getString(R.string.text_user_name));
			passwordInput.setText(password);
			passwordInput.setHint(getString(R.string.text_password));
			agreementLayout.setVisibility(View.INVISIBLE);
			forgetPswView.setVisibility(View.VISIBLE);
			nextButton.setText(getResources().getText(R.string.text_confirm));
			break;
		case 1:
			registerTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			loginTab.setTextColor(getResources().getColor(R.color.color_999999));
			usernameInput.setText(mobile);
			usernameInput.setHint(R.string.text_mobile);
			passwordInput.setText(mobilePassword);
			passwordInput.setHint(R.string.text_setting_psw);
			agreementLayout.setVisibility(View.VISIBLE);
			forgetPswView.setVisibility(View.INVISIBLE);
			nextButton.setText(getResources().getText(R.string.text_next));
			break;
		}
	}

	/** 校验输入框内容 */
	private boolean validateInput() {
		switch (mode) {
		case 0:
			// Mode 0 checks only for empty text; the format and length rules apply only to mode 1.
			if (username.equals("")) {
				ToastUtils.showShort(getString(R.string.please_input_username));
				return false;
			}
			if (password.equals("")) {
				ToastUtils.showShort(getString(R.string.please_input_psw));
				return false;
			}
			break;
		case 1:
			if (mobile.equals("")) {
				ToastUtils.showShort(getString(R.string.please_input_mobile));
				return false;
			}
			if (!PhoneUtils.isMobileNumber(mobile)) {
				ToastUtils.showShort(R.string.please_right_phone);
				return false;
			}
			if (mobilePassword.equals("")) {
				ToastUtils.showShort(getString(R.string.please_input_psw));
				return false;
			}
			// For example "12345" passes the empty check but has length 5, so the six-character
			// toast shows and false is returned; "123456" passes.
			if (mobilePassword.length() < 6) {
				ToastUtils.showShort(getString(R.string.must_six_num_psw));
				return false;
			}
			break;
		}
		return true;
	}

	/**
	 * 账号密码登录
	 */
	private void loginWithPassword() {
		accountService.login(this, username, password, "", new PasswordLoginCallback(this));
	}

	private void registerWithMobile() {
		accountService.checkPhoneStatus(this, mobile, new MobileRegisterCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding every result lets shareApi finish the authorization screen opened by
		// doOauthVerify and report it to authListener.
		shareApi.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 新浪登录
	 */
	void loginWithWeibo(SinaResult result) {
		accountService.loginWithSina(this,
				result.getIdstr(),
				result.getName(),
				result.getAvatar_large(),
				new SinaLoginCallback(this));
	}

	/**
	 * QQ登录
	 */
	void loginWithQQ(Map<String, String> map) {
		// Map.get returns null for a key the map lacks, so a missing openid, screen_name or
		// profile_image_url reaches loginWithQq as null.
		accountService.loginWithQq(this, map.get("openid"), map.get("screen_name"), map.get("profile_image_url"),
				new ThirdPartyLoginCallback(this));
	}

	/**
	 * 第三方登录
	 */
	void loginWithThirdParty(Map<String, String> map) {
		// WeChat profiles use different keys (unionid, nickname, headimgurl) but the same callback
		// type as the QQ login.
		accountService.loginWithWechat(this,
				map.get("unionid"),
				map.get("nickname"),
				map.get("headimgurl"),
				new ThirdPartyLoginCallback(this));
	}
}
