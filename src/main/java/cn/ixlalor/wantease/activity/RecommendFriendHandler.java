/*
 * Parses the recommend-friend response. On code 200 with no error text, it stores the returned
 * member_id in AddFriendActivity.memberId. Code 400 shows a data error toast, and request failures
 * go to BaseActivity.handleError. No flag is set, and onFinish adds nothing to the base callback.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.RecommendFriendResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class RecommendFriendHandler extends ApiCallback {

    final AddFriendActivity activity;

    RecommendFriendHandler(AddFriendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            RecommendFriendResponse response = JsonUtils.fromJson(s, RecommendFriendResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    if (response.getDatas().getError() == null) {
                        // An error text under code 200 is dropped without a toast, and memberId
                        // keeps its earlier value.
                        activity.memberId = response.getDatas().getMember_id();
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.getString(R.string.data_error));
                }
            }
        } catch (Exception e) {
            // A parse exception is only printed, leaving memberId unchanged.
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
    }
}
