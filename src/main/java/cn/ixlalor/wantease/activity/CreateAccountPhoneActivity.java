/*
 * First step of creating an account. It reads a phone number, checks it locally and, when the
 * checks pass, asks the remote OrderApi about the number's status, with the reply handled by
 * CreateAccountPhoneHandler. While it is registered on the EventBus, a CloseLoginActivitys event
 * finishes it.
 */
package cn.ixlalor.wantease.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.PhoneUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.acitivity_create_phone)
public class CreateAccountPhoneActivity extends BaseActivity {

    @ViewById
    EditText phoneInput;
    @Extra
    int backType;
    @Extra
    String inviteCode;

    /**
     * Last trimmed input. validatePhone sets it and sendCode reads it, so validation has to run
     * before sending.
     */
    String phone;
    boolean phoneAvailable;
    OrderApi phoneService;

    @AfterViews
    void afterViews() {
        EventBus.getDefault().register(this);
        phoneService = new RemoteApiImpl();
    }

    @Click({R.id.tv_next, R.id.iv_back})
    void handleClick(View view) {
        switch (view.getId()){
            case R.id.tv_next:
                if (validatePhone()) {
                    sendCode();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Stops at the first failed check and shows that check's toast. The order is empty input, then
     * a length other than 11 (for example "1380013800" has 10 digits), then the PhoneUtils
     * mobile-number test.
     */
    private boolean validatePhone() {
        boolean valid = true;
        phone = phoneInput.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号码");
            valid = false;
        }else if(phone.length()!= 11){
            ToastUtils.showShort(getString(R.string.phone_length_error));
            valid = false;
        }else if(!PhoneUtils.isMobileNumber(phone)){
            ToastUtils.showShort(R.string.please_right_phone);
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the value stored by the last validatePhone call, not the live text of the field.
     */
    private void sendCode() {
        phoneService.checkPhoneStatus(this, phone, new CreateAccountPhoneHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in afterViews, or the bus keeps the finished activity
        // alive.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each CloseLoginActivitys event posted while this activity is
     * registered.
     */
    public void onEventMainThread(Event.CloseLoginActivitys event) {
        finish();
    }
}
