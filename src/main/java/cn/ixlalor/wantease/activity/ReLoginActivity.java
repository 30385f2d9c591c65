/*
 * Signs a user back in, either with the phone and password typed on screen or through QQ, WeChat
 * or Weibo authorization via the Umeng share API. afterViews registers the activity on EventBus
 * and creates the share API and account service that the click handler later uses; onDestroy
 * unregisters it, and a CloseLoginActivitys event finishes the screen. A social button stores its
 * platform in shareMedia and platformIndex before authorization starts, and each platform's login
 * method reads that platform's user map and calls the matching account-service login.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_re_login)
public class ReLoginActivity extends BaseActivity  {

	@ViewById
	EditText etPhone;
	@ViewById
	EditText etPassword;
	@ViewById CheckBox cbPasswordVisible;
	private String password;
	private String username;
	/**
	 * Read from the launching intent and forwarded unchanged to the forgot-password and
	 * registration screens.
	 */
	@Extra int backType;
	UMShareAPI shareApi;
	private RemoteApiImpl accountService;
	int platformIndex;
	/**
	 * Receives the OAuth result for whichever platform shareMedia named when doOauthVerify was
	 * called.
	 */
	private UMAuthListener authListener = new PlatformInfoAuthListener(this);

	UMAuthListener secondaryAuthListener = new SocialLoginAuthListener(this);
	User user;
	boolean weiboLoggedIn;
	boolean wechatLoggedIn;
	boolean wechatAuthorized;

	boolean loggedIn = false;
	boolean qqLoggedIn = false;
 	private SHARE_MEDIA shareMedia = null;

	@AfterViews
	void afterViews() {
		// 注册eventbus
		EventBus.getDefault().register(this);
		// Must be set before any social button is tapped, since doOauthLogin and onActivityResult
		// use it without a null check.
		shareApi = UMShareAPI.get(this);
		accountService = new RemoteApiImpl();
		cbPasswordVisible.setOnCheckedChangeListener(new PasswordVisibilityListener3(this));
	}

	@Click(value = {R.id.iv_back,R.id.tv_next,R.id.tv_forget,R.id.tv_register,R.id.iv_qq,R.id.iv_weixin,R.id.iv_sina})
	void onButtonClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				// Starts the main screen without finishing this one.
				MainActivity_.intent(this).start();
				break;
			case R.id.tv_next:
				// validateInput also stores the trimmed username and password that login sends.
				if (validateInput()) {
					login();
				}
				break;
			case R.id.tv_forget:
				ForgetCodeActivity_.intent(this).extra("backType", backType).start();
				break;
			case R.id.tv_register:
				InvitationCodeActivity_.intent(this).extra("backType", backType).start();
				break;
			case R.id.iv_qq:
				// doOauthLogin reads shareMedia, so it is set first; platformIndex records the
				// same choice as 0 for QQ, 1 for WeChat and 2 for Weibo.
				platformIndex = 0;
				shareMedia= SHARE_MEDIA.QQ;
				doOauthLogin();
				break;
			case R.id.iv_weixin:
				platformIndex = 1;
				shareMedia= SHARE_MEDIA.WEIXIN;
				doOauthLogin();
				break;
			case R.id.iv_sina:
				platformIndex = 2;
				shareMedia= SHARE_MEDIA.SINA;
				doOauthLogin();
				break;

		}
	}

	/**
	 * The username is checked before the password, so with both blank only the username prompt
	 * shows; a value made only of spaces counts as blank because of trim.
	 */
	private boolean validateInput() {
		boolean valid = false;
		username = etPhone.getText().toString().trim();
		password = etPassword.getText().toString().trim();
		if (username.equals("")) {
			ToastUtils.showShort(getString(R.string.please_input_username));
		} else if (password.equals("")) {
			ToastUtils.showShort(getString(R.string.please_input_psw));
		} else {
			valid = true;
		}

		return valid;
	}

	private void login(){
		accountService.login(this, username, password, "", new LoginResponseHandler(this));
	}

	private void doOauthLogin(){
		shareApi.doOauthVerify(this, shareMedia, authListener);
	}

    // 微博登录
    void loginWithWeibo(Map<String, String> info){
        // Each platform returns its id under a different key: Weibo uses idstr, WeChat unionid and
        // QQ openid; a key missing from the map gives null.
        String openid = info.get("idstr");
        String screenName = info.get("screen_name");
        String screenImage = info.get("avatar_large");
        accountService.loginWithSina(this, openid, screenName, screenImage,
                new WeiboLoginResponseHandler(this));
    }

	// 微信登录
	void loginWithWechat(Map<String, String> info){
		String openid = info.get("unionid");
		String screenName = info.get("screen_name");
		String screenImage = info.get("profile_image_url");

		accountService.loginWithWechat(this, openid, screenName, screenImage,
				new WechatLoginResponseHandler(this));
	}

	// QQ登录
	void loginWithQq(Map<String, String> info) {
		String openid = info.get("openid");
		String screenName = info.get("screen_name");
		String screenImage = info.get("profile_image_url");
		accountService.loginWithQq(this, openid, screenName, screenImage,
				new QqLoginResponseHandler(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 销毁eventbus
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread because of the onEventMainThread name, so another
	 * screen can close this login screen by posting the event.
	 */
	public void onEventMainThread(Event.CloseLoginActivitys event) {
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The share API gets the result first so it can complete the pending authorization and
		// invoke its listener.
		shareApi.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
}
