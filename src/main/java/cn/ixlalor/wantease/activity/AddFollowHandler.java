/*
 * Handles the server reply to a follow request made from UserInfoActivity. It parses the JSON body
 * and, when the follow is accepted, updates the activity's member record, fan count label and
 * follow icon. It also posts Event.RefreshConcernCount(1) on the default EventBus so other
 * subscribers can adjust their counts. The activity fields memberInfo, fansCountView and
 * concernIcon are read and written directly, so they must already be set when a reply arrives.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class AddFollowHandler extends ApiCallback {
    final UserInfoActivity activity;

    AddFollowHandler(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        InspectionAddFollowResponse inspectionAddFollowResponse = JsonUtils.fromJson(str, InspectionAddFollowResponse.class);
        // A reply without a datas object is ignored entirely and shows no toast.
        if (inspectionAddFollowResponse.getDatas() != null) {
            AddFollow addFollow = inspectionAddFollowResponse.getDatas();
            // Any code other than 200 stops here, and only a 400 shows the server's error text.
            if (inspectionAddFollowResponse.getCode() != 200) {
                if (inspectionAddFollowResponse.getCode() == 400) {
                    ToastUtils.showShort(inspectionAddFollowResponse.getDatas().getError());
                }
                return;
            }
            if (addFollow.getError() != null) {
                ToastUtils.showShort(addFollow.getError());
            } else if (!"不能关注自己喔!".equals(inspectionAddFollowResponse.getDatas().getMessage()) && ("已经关注了呢".equals(inspectionAddFollowResponse.getDatas().getMessage()) || "关注成功".equals(inspectionAddFollowResponse.getDatas().getMessage()))) {
                this.activity.memberInfo.setInterested_person(inspectionAddFollowResponse.getDatas().getCount_friend());
                TextViewUtils.setTextSafely(this.activity.fansCountView, "粉丝 " + inspectionAddFollowResponse.getDatas().getCount_friend());
                // Marks the member as followed so code that reads memberInfo later sees the new
                // state.
                this.activity.memberInfo.setIs_friend(1);
                EventBus.getDefault().post(new Event.RefreshConcernCount(1));
                this.activity.concernIcon.setImageResource(R.mipmap.icon_aconcern_normal);
                ToastUtils.showShort(addFollow.getMessage());
            } else {
                ToastUtils.showShort(addFollow.getMessage());
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
