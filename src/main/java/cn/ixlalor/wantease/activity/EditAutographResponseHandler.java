/*
 * Handles the reply to saving the autograp text in EditAutograpActivity. onStart clears saved. On
 * a 200 reply with status "1" and no login field, onSuccess2 sets saved, returns the text to the
 * caller and finishes the activity. A login field opens the re-login screen instead, and any other
 * status shows the edit-failed string resource. Parse failures are only printed.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SubmitStatusResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class EditAutographResponseHandler extends ApiCallback {

    final EditAutograpActivity activity;

    EditAutographResponseHandler(EditAutograpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.saved = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {

        try {
            SubmitStatusResponse response = JsonUtils.fromJson(responseString, SubmitStatusResponse.class);
            if (response.getDatas() != null) {
                // The parsed status is kept on the activity before the code is checked.
                activity.status = response.getDatas();
                if(response.getCode() == 200){
                    if(response.getLogin() != null){
                        ReLoginActivity_.intent(activity).start();
                    }else{
                        if(activity.status.getStatus().equals("1")){
                            activity.saved = true;

                            Intent intent1 = new Intent();
                            // The returned extra is the activity's own autograp value, not
                            // anything read from the reply; result code 18 marks it for the
                            // caller.
                            intent1.putExtra("autograp", activity.autograp);
                            activity.setResult(18,intent1);
                            activity.finish();
                        }else{
                            ToastUtils.showShort(activity.getString(R.string.text_edit_fial));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        // onFinish does not read saved, because the result and finish already happen inside
        // onSuccess2.
        super.onFinish();
    }
}
