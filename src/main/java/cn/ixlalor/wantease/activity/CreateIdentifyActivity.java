/*
 * Verification step of account creation or reset. On open it shows a picture code from
 * CodeImageUtils and asks the remote OrderApi to text a code to registerUserName, with replies
 * going to CreateIdentifyHandler. Next first checks the picture code typed into identifyEdit
 * locally. Only if that matches does it submit the confirmEdit text for server checking through
 * CheckCodeResponseHandler. Resend repeats the text request, tapping the picture draws a new one,
 * and a CloseLoginActivitys event on the bus closes the activity.
 */
package cn.ixlalor.wantease.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.CodeImageUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.acitivity_create_identify)
public class CreateIdentifyActivity extends BaseActivity {

    @ViewById
    EditText identifyEdit;

    @ViewById
    EditText confirmEdit;

    @ViewById
    ImageView codeImage;

    @ViewById
    TextView resendText;

    @ViewById
    TextView infoText;

    @Extra
    String registerUserName;

    @Extra
    boolean isReset;

    @Extra
    int backType;

    @Extra
    String inviteCode;

    OrderApi verifyService;

    /**
     * Text of the picture code. isInputValid reads it again from CodeImageUtils just before
     * comparing.
     */
    private String expectedCode;
    /**
     * Trimmed confirmEdit text. submitCode sets it, and it stays empty until the first submit.
     */
    private String inputCode = "";
    private final int MESSAGE_TICK = 1;
    private final int MESSAGE_DONE = 2;
    private final int MESSAGE_ERROR = 3;
    private final int COUNTDOWN_SECONDS = 60;
    int secondsLeft = 0;
    boolean sending = false;
    boolean codeSent = false;
    boolean codeAccepted = false;
    private boolean countingDown = false;
    /**
     * Built with a callback, so each message is handled by CountdownHandler on the thread that
     * created the activity, which is the main thread.
     */
    Handler timerHandler = new Handler(new CountdownHandler(this));

    @AfterViews
    void afterViews() {
        EventBus.getDefault().register(this);
        verifyService = new RemoteApiImpl();
        Bitmap bitmap = CodeImageUtils.getInstance().createBitmap();
        codeImage.setImageBitmap(bitmap);
        // registerUserName comes from the launch extras. If that extra was absent, string
        // concatenation puts "null" into the text.
        TextViewUtils.setTextSafely(infoText, "我们刚刚将代码发送到手机"+registerUserName+"。请输入短信中的代码");
        sendCode();
        expectedCode = CodeImageUtils.getInstance().getCode();
    }

    @Click({R.id.tv_next,R.id.tv_resend,R.id.iv_back,R.id.iv_showcode})
    void handleClick(View view) {
        switch (view.getId()){
            case R.id.tv_next:
                if(isInputValid()){
                    submitCode();
                }
                break;
            case R.id.tv_resend:
                sendCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Only redraws the picture. The code it is compared against is read again at submit
            // time.
            case R.id.iv_showcode:
                Bitmap bitmap = CodeImageUtils.getInstance().createBitmap();
                codeImage.setImageBitmap(bitmap);
                break;
        }
    }


    /**
     * All three failures show the same toast. The checks run in order: empty, fewer than 4
     * characters, then a case-insensitive match, so "ab3d" passes against "AB3D". toUpperCase uses
     * the default locale.
     */
    private boolean isInputValid() {
        boolean valid = true;
        expectedCode = CodeImageUtils.getInstance().getCode();
        String input = identifyEdit.getText().toString();
        if(TextUtils.isEmpty(input)){
            ToastUtils.showShort(getString(R.string.identify_error));
            valid = false;
        }else if(input.length()<4){
            ToastUtils.showShort(getString(R.string.identify_error));
            valid = false;
        }else if(!expectedCode.toUpperCase().equals(input.toUpperCase())){
            ToastUtils.showShort(getString(R.string.identify_error));
            valid = false;
        }
        return valid;
    }

    private void sendCode() {
        verifyService.sendMobileCode(this, registerUserName, new CreateIdentifyHandler(this));
    }

    /**
     * Sends the trimmed second field. The picture code only gates this call locally and is never
     * sent.
     */
    private void submitCode() {
        inputCode = confirmEdit.getText().toString().trim();
        verifyService.checkMobileCode(this, registerUserName, inputCode, new CheckCodeResponseHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Event.CloseLoginActivitys event) {
        finish();
    }
}
