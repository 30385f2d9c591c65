/*
 * Runs a third-party sign-in through the Umeng share API and passes the profile that comes back to
 * the account service. A tap on a platform button records the platform in loginPlatform and starts
 * doOauthVerify with authListener. Each per-platform callback reads that platform's id, nickname
 * and avatar keys from the info map and calls the matching RemoteApiImpl login with its own
 * response handler. Results from other activities are handed to the share API so the SDK can
 * finish the sign-in.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.User;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 更多登录方式: signs in with WeChat, QQ or Weibo.
 */
@EActivity(R.layout.activity_new_more_login)
public class NewMoreLoginActivity extends BaseActivity {

    /**
     * Set from the "backType" intent extra; keeps -1 when the extra is not supplied.
     */
    @Extra("backType")
    int backType = -1;

    /**
     * Null until afterViews runs; the click handler and onActivityResult both call into it.
     */
    UMShareAPI shareApi;
    private RemoteApiImpl accountService;
    /**
     * 0 for WeChat, 1 for QQ and 2 for Weibo, set before each sign-in.
     */
    int loginPlatform;
    private UMAuthListener authListener = new MoreLoginAuthListener(this);
    UMAuthListener platformInfoListener = new MoreLoginAuthDispatchListener(this);
    User user;
    boolean wechatLoginSuccess = false;
    boolean qqLoginSuccess = false;
    boolean weiboLoginSuccess = false;

    @AfterViews
    void afterViews() {
        shareApi = UMShareAPI.get(this);
        accountService = new RemoteApiImpl();
    }

    @Click({R.id.iv_back, R.id.iv_weixin, R.id.iv_qq, R.id.iv_sina})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_weixin:
                // Written before each doOauthVerify, so loginPlatform always names the most
                // recently started platform.
                loginPlatform = 0;
                shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_qq:
                loginPlatform = 1;
                shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.iv_sina:
                loginPlatform = 2;
                shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                break;
        }
    }

    // 微信登录
    void wechatLoginCallback(Map<String, String> info) {
        // WeChat identifies the account by unionid. A key missing from the map yields null, which
        // is passed on to the login call unchanged.
        accountService.loginWithWechat(this, info.get("unionid"), info.get("screen_name"), info.get("profile_image_url"),
                new WechatLoginHandler(this));
    }

    // QQ登录
    void qqLoginCallback(Map<String, String> info) {
        accountService.loginWithQq(this, info.get("openid"), info.get("screen_name"), info.get("profile_image_url"),
                new QqLoginHandler(this));
    }

    // 微博登录
    void weiboLoginCallback(Map<String, String> info) {
        // Weibo uses its own keys: idstr for the account id and avatar_large for the picture,
        // where the other platforms use openid or unionid and profile_image_url.
        accountService.loginWithSina(this, info.get("idstr"), info.get("screen_name"), info.get("avatar_large"),
                new WeiboLoginHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share API gets the result before super, so the SDK receives the answer from the
        // platform's sign-in screen.
        shareApi.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
