/*
 * Welcome screen that sends the user on to skip into the main screen, password login, WeChat
 * login, account creation or more login options. Three of those next screens receive backType
 * unchanged as an extra. WeChat login runs in two steps: UMShareAPI OAuth calls back into
 * authListener, and its data map goes to loginService together with a response handler. The
 * activity listens on EventBus from afterViews until onDestroy and finishes when a
 * CloseLoginActivitys event arrives.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.User;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * @describe 欢迎页面
 */
@EActivity(R.layout.activity_login_welcome)
public class LoginWelcomeActivity extends BaseActivity {

    boolean loggedIn = false;

    UMShareAPI shareAPI;

    User user;
    OrderApi loginService;
    SHARE_MEDIA shareMedia;
    /**
     * Stays -1 when the starting intent carries no backType extra; here it is only forwarded to
     * the next screens.
     */
    @Extra
    int backType = -1;

    @AfterViews
    void afterViews() {
        // Set up here rather than in onCreate, so these fields are null until the layout has been
        // bound.
        loginService = new RemoteApiImpl();
        shareAPI = UMShareAPI.get(this);
        EventBus.getDefault().register(this);
    }

    @Click({R.id.tv_skip, R.id.tv_login, R.id.tv_login_wechat, R.id.tv_create_account, R.id.tv_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Skipping opens the main screen and closes this one, so back from there does not
                // return here.
                MainActivity_.intent(LoginWelcomeActivity.this).start();
                finish();
                break;
            case R.id.tv_login:
                NewLoginActivity_.intent(LoginWelcomeActivity.this).extra("backType", backType).start();
                break;
            case R.id.tv_login_wechat:
                // Kept in a field because loginWithWechat reads the platform from it.
                shareMedia = SHARE_MEDIA.WEIXIN;
                loginWithWechat();
                break;
            case R.id.tv_create_account:
                InvitationCodeActivity_.intent(LoginWelcomeActivity.this).extra("backType", backType).start();
                break;
            case R.id.tv_more:
                NewMoreLoginActivity_.intent(LoginWelcomeActivity.this).extra("backType", backType).start();
                break;
        }
    }

    /**
     * Only a completed OAuth continues the login; errors and cancels do nothing and leave the user
     * on this screen.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            handleWechatUser(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
    UMAuthListener userInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    private void loginWithWechat() {
        shareAPI.doOauthVerify(this, shareMedia, authListener);
    }

    void handleWechatUser(Map<String, String> dataMap) {
        // Passes the values stored under the unionid, screen_name and profile_image_url keys; a
        // key absent from the map gives null for that argument.
        loginService.loginWithWechat(this, dataMap.get("unionid"), dataMap.get("screen_name"), dataMap.get("profile_image_url"),new WelcomeLoginResponseHandler(this));
    }

    /**
     * Unregisters from EventBus, pairing the register in afterViews so a destroyed
     * activity gets no more events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each CloseLoginActivitys event posted while registered, so
     * another screen can close this one.
     */
    public void onEventMainThread(Event.CloseLoginActivitys closeLoginActivitys) {
        finish();
    }
}
