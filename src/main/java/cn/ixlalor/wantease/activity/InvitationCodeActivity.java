/*
 * Collects an invitation code, typed or scanned with CaptureActivity. Next forwards the trimmed
 * code to CreateAccountPhoneActivity_ with isReset false and the incoming backType; skip opens
 * that screen with no extras. The activity joins EventBus once its views bind and leaves it in
 * onDestroy, finishing whenever a CloseLoginActivitys event arrives.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.zxing.CaptureActivity;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invitaion_code)
public class InvitationCodeActivity extends BaseActivity {
    @ViewById
    EditText codeInput;
    /**
     * Request code for the scanner; onActivityResult acts only on results carrying this code.
     */
    int captureRequestCode=1;
    @Extra
    int backType;

    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        addTextWatcher();
    }

    private void addTextWatcher() {
        codeInput.addTextChangedListener(new InvitationCodeTextWatcher(this));
    }

    @Click({R.id.iv_back, R.id.tv_next,R.id.tv_skip,R.id.iv_capture})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (validateInput()) {
                    // Trimmed, so spaces around a typed or scanned code are not forwarded.
                    String code =codeInput.getText().toString().trim();
                    CreateAccountPhoneActivity_.intent(this).extra("isReset",false).extra("invite_mycode",code).extra("backType",backType).start();
                }
                break;
            case R.id.iv_capture:
                startActivityForResult(new Intent(this, CaptureActivity.class),captureRequestCode);
                break;
            case R.id.tv_skip:
                // No extras are passed, so the next screen gets neither the code nor backType.
                CreateAccountPhoneActivity_.intent(this).start();
                break;
        }
    }
    /**
     * Whitespace-only input counts as empty: "   " trims to "", shows the prompt toast and returns
     * false.
     */
    private boolean validateInput() {
        boolean pass=true;
        if(TextUtils.isEmpty(codeInput.getText().toString().trim())){
            ToastUtils.showShort(getString(R.string.input_invitation_code));
            pass=false;
        }
        return pass;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initViews, so no events are delivered
        // after destroy.
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls this on the main thread for each CloseLoginActivitys posted while the
     * activity is registered.
     */
    public void onEventMainThread(Event.CloseLoginActivitys event){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK&&requestCode==captureRequestCode){
            // The scanner's text comes under the "result" extra and replaces whatever was typed.
            String result=data.getStringExtra("result");
            codeInput.setText(result);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
