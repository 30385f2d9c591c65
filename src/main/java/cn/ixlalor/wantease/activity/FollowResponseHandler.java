/*
 * Handles the reply to a follow-store request through the activity's storeFollowed flag. onStart
 * clears the flag, and onSuccess2 sets it only for code 200 with a null login and datas "1".
 * onFinish then either shows the follow toast or calls unfollowStore. A reply that carries a login
 * value opens the re-login screen with backType -1. Exceptions are printed and leave the flag
 * false.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FollowResponseHandler extends ApiCallback {

    final NewGoodsDetailActivity activity;

    FollowResponseHandler(NewGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.storeFollowed = false;
    }

    @Override
    public void onSuccess2(int arg0, Header[] arg1, String arg2) {
        try {
            StringDataResponse res = JsonUtils.fromJson(arg2, StringDataResponse.class);
            if (null != res.getDatas()) {
                String info = res.getDatas();
                if (res.getCode() == 200) {
                    if (null != res.getLogin()) {
                        // storeFollowed stays false on this path, so onFinish also calls
                        // unfollowStore after the re-login screen is started.
                        ReLoginActivity_.intent(activity).extra("backType", -1).start();
                    } else {
                        if (info.equals("1")) {
                            activity.storeFollowed = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
        // A network failure also leaves storeFollowed false, so once the error is handled here,
        // onFinish calls unfollowStore.
        BaseActivity.handleError(arg3);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.storeFollowed) {
            ToastUtils.showShort(activity.getString(R.string.text_follow_success));
        } else {
            // Runs after a failure, an error or a datas value other than "1", unfollowing the
            // store again.
            activity.unfollowStore();
        }
    }
}
