/*
 * Checks the server's verdict on a verification code for CreateIdentifyActivity and routes the
 * user onward. onStart clears codeAccepted, and onSuccess2 sets it only for a 200 reply whose
 * datas is "1". onFinish then opens the next screen, or shows the code-rejected string resource.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CheckCodeResponseHandler extends ApiCallback {

    final CreateIdentifyActivity activity;

    CheckCodeResponseHandler(CreateIdentifyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.codeAccepted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseStr) {

        // There is no login check and no try/catch: a null datas or a non-200 code just leaves the
        // flag false.
        StringDataResponse response = JsonUtils.fromJson(responseStr, StringDataResponse.class);
        if(response.getDatas() != null){
            String datas = response.getDatas();
            if(response.getCode() == 200){
                if(datas.equals("1")){
                    activity.codeAccepted = true;
                }
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if(activity.codeAccepted){
            // When isReset is false, SetCodeActivity_ starts with the invite code, backType and
            // user name. When it is true, ResetCodeActivity_ starts with the same extras minus the
            // invite code.
            if( !activity.isReset ){
                SetCodeActivity_.intent(activity).extra("invite_mycode", activity.inviteCode).extra("backType", activity.backType).
                        extra("register_uerName",activity.registerUserName).start();
            }else{
                ResetCodeActivity_.intent(activity).extra("backType", activity.backType).
                        extra("register_uerName",activity.registerUserName).start();
            }
        }else{
            ToastUtils.showShort(activity.getString(R.string.text_code_no));
        }


    }
}
