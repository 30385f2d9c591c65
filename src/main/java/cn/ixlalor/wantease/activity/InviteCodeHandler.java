package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.InviteCodeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for the invite code request. inviteCodeLoaded becomes true only on code 200 with data.
 * onFinish then shows the QR code, and any other outcome, including network failure or a parse
 * exception, shows the error toast.
 */
class InviteCodeHandler extends ApiCallback {

    final InviteRewardsActivity activity;

    InviteCodeHandler(InviteRewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first so that an earlier success cannot make a failed request show an old code.
        activity.inviteCodeLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            InviteCodeResponse response = JsonUtils.fromJson(s, InviteCodeResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    activity.inviteCodeLoaded = true;
                    // The code is stored as returned and may be null.
                    activity.inviteCode = response.getDatas().getInvite_mycode();
                } else if (response.getCode() == 400) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.inviteCodeLoaded) {
            activity.showQrCode();
        } else {
            ToastUtils.showShort(activity.getString(R.string.get_invite_code_error));
        }
    }
}
