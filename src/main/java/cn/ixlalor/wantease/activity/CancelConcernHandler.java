/*
 * Handles the reply to unfollowing a member on UserInfoActivity, the reverse of AddFollowHandler.
 * On the expected success message it writes the server's new fan count into memberInfo and the
 * fans label. It then marks the member as not followed, swaps the follow icon back and posts
 * Event.RefreshConcernCount(-1) so subscribers can lower their counts. A network failure or a 400
 * reply shows the generic network error string.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.CancelConcern;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Handles the reply to unfollowing a member. unfollowInProgress is true only while the request
 * is running.
 */
class CancelConcernHandler extends ApiCallback {
    final UserInfoActivity activity;

    CancelConcernHandler(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.unfollowInProgress = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        CancelConcernResponse cancelConcernResponse = JsonUtils.fromJson(str, CancelConcernResponse.class);
        if (cancelConcernResponse.getDatas() != null) {
            CancelConcern cancelConcern = cancelConcernResponse.getDatas();
            if (cancelConcernResponse.getCode() == 200) {
                // The server message is shown for every 200 reply, whether or not the unfollow
                // took effect.
                ToastUtils.showShort(cancelConcernResponse.getDatas().getMessage());
                // Only this exact message changes local state; any other 200 message leaves the
                // member shown as followed.
                if ("成功取消关注".equals(cancelConcernResponse.getDatas().getMessage())) {
                    this.activity.memberInfo.setInterested_person(cancelConcern.getCount_friend());
                    TextViewUtils.setTextSafely(this.activity.fansCountView, "粉丝 " + cancelConcern.getCount_friend());
                    this.activity.memberInfo.setIs_friend(0);
                    this.activity.concernIcon.setImageResource(R.mipmap.icon_concern_press);
                    EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
                }
            } else if (cancelConcernResponse.getCode() == 400) {
                ToastUtils.showShort(this.activity.getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        ToastUtils.showShort(this.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Cleared here rather than in onSuccess2, so a failed or unparsed reply also releases the
        // flag.
        this.activity.unfollowInProgress = false;
    }
}
