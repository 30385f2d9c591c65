/*
 * Asks for a phone number in order to recover a password, and checks it before asking the server
 * about it. After the views are bound it registers with the default EventBus and creates the
 * remote service; onDestroy unregisters it. The next button calls hasValidPhone, which also stores
 * the trimmed number in phone, and then sendCode sends that number with a response handler holding
 * this activity. A posted CloseLoginActivitys event finishes the screen.
 */
package cn.ixlalor.wantease.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.PhoneUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 找回密码
 */
@EActivity(R.layout.acitivity_forget_code)
public class ForgetCodeActivity extends BaseActivity {
    @Extra
    int type;
    @ViewById
    EditText phoneInput;

    String phone;

    OrderApi accountService;

    boolean phoneRegistered;

    @AfterViews
    void afterViews() {
        // This registration pairs with the unregister in onDestroy, and while it holds, a
        // CloseLoginActivitys event finishes this activity.
        EventBus.getDefault().register(this);
        accountService = new RemoteApiImpl();
    }

    @Click({R.id.iv_back, R.id.tv_next})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // 验证手机号码
                if (hasValidPhone()) {
                    sendCode();
                }
                break;
            default:
                break;
        }
    }

    private boolean hasValidPhone() {
        boolean valid = false;
        // Checks run on the trimmed input in this order: empty, then length other than 11, then
        // the mobile-number test; the first failure shows its toast and returns false. For
        // example, a 10-digit entry stops at the length check. phone is stored even when the check
        // fails.
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
        } else if (phone.length() != 11) {
            ToastUtils.showShort(getString(R.string.phone_length_error));
        } else if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.showShort(R.string.please_right_phone);
        } else {
            valid = true;
        }
        return valid;
    }

    private void sendCode() {
        // Sends the phone stored by hasValidPhone, so that check must run first.
        accountService.checkPhoneStatus(this, phone, new ForgetCodeResponseHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The default EventBus calls this by its method name, on the main thread, whenever a
     * CloseLoginActivitys event is posted.
     */
    public void onEventMainThread(Event.CloseLoginActivitys event) {
        finish();
    }

}
