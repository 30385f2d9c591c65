/*
 * Password-recovery screen whose clicks drive a chain of remote calls through passwordService,
 * while text watchers indexed 0 to 2 observe the three input fields. Getting a code starts with
 * checkPhoneStatus; the OK view runs validateInput and then checkMobileCode. checkAccount and
 * resetPassword issue sendMobileCode and findPassword with the same phone. Each call gets a
 * handler built around this activity, and countdownHandler processes countdown messages.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.PhoneUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EActivity(R.layout.activity_forget_psw)
public class ForgetPswActivity extends BaseActivity {
    @ViewById EditText usernameEdit,verifyCodeEdit,passwordEdit;
    @ViewById CheckBox pswCheckBox;
    @ViewById TextView getCodeText;

    /**
     * These start as empty strings, so validateInput stops at the mobile-number prompt until phone
     * holds text.
     */
    String phone="",newPsw="",code="";
    boolean codeVerified=false,countdownRunning=false,codeSent=false;
    private final int TYPE_USERNAME = 1,TYPE_VERIFY_CODE =  2,TYPE_PASSWORD = 3;

    private OrderApi passwordService;

    @AfterViews void afterViews() {
        // afterViews can run more than once, and each run makes a new RemoteApiImpl.
        passwordService=new RemoteApiImpl();
        bindListeners();
    }

    private void bindListeners() {
        // setOnCheckedChangeListener replaces any earlier listener, while addTextChangedListener
        // in addWatcher appends another one on every run.
        pswCheckBox.setOnCheckedChangeListener(new ForgetPswCheckedChangeListener(this));
        // the watcher identifies its field by index: 0 phone, 1 code, 2 password
        addWatcher(usernameEdit,0);
        addWatcher(verifyCodeEdit,1);
        addWatcher(passwordEdit,2);
    }

    private void addWatcher(EditText editText,final int type){
        editText.addTextChangedListener(new ForgetPswTextWatcher(this, type));
    }

    @Click({R.id.tv_ok,R.id.iv_blck,R.id.tv_get_code})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_blck:
                finish();
                break;

            case R.id.tv_get_code:
                requestCode();
                break;

            case R.id.tv_ok:
                if(validateInput()) verifyCode();
                break;
        }
    }

    private final int COUNTDOWN_SECONDS = 60;
    int countdown = 0;
    boolean passwordReset=false,phoneRegistered=false;

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, phone rejected
     * by PhoneUtils.isMobileNumber, empty code, empty newPsw, then length. For example, a
     * 5-character password fails and a 6-character one passes.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.please_input_mobile));
            return false;
        }

        if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.showShort(R.string.please_right_phone);
            return false;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.text_please_code));
            return false;
        }

        if (StringUtils.isEmpty(newPsw)) {
            ToastUtils.showShort(getString(R.string.please_input_new_psw));
            return false;
        }

        if (newPsw.length() < 6) {
            ToastUtils.showShort(getString(R.string.must_six_num_psw));
            return false;
        }
        return true;
    }

    private void requestCode(){
        // Unlike the OK path, no local check runs first, so phone is sent as it stands, even if
        // empty.
        passwordService.checkPhoneStatus(this, phone, new ForgetPswCheckPhoneHandler(this));
    }

    /**
     * Has no caller in this class; package-private access lets classes in the same package start
     * sendMobileCode.
     */
    final void checkAccount(){
        passwordService.sendMobileCode(this, phone, new ForgetPswSendCodeHandler(this));
    }

    private void verifyCode(){
        passwordService.checkMobileCode(this,phone,code,new ForgetPswVerifyCodeHandler(this));
    }

    final void resetPassword() {
        passwordService.findPassword(this,phone,newPsw,new ForgetPswResetHandler(this));
    }

    /**
     * Built as the activity is constructed; the countdown messages are handled by ForgetPswCountdownCallback
     * on the main looper.
     */
    Handler countdownHandler=new Handler(new ForgetPswCountdownCallback(this));
}
