/*
 * Fetches the profile data shown on UserInfoActivity and stores the parsed memberIndex and its
 * member_info on the activity. onFinish calls updateView only when isDataLoaded was set. Because
 * onStart clears that flag, a failed request, a non-200 code or a reply that carries an error
 * leaves the view untouched.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.MemberIndexResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class MemberInfoHandler extends ApiCallback {
    final UserInfoActivity activity;

    MemberInfoHandler(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.isDataLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            MemberIndexResponse memberIndexResponse = JsonUtils.fromJson(str, MemberIndexResponse.class);
            if (memberIndexResponse.getDatas() != null) {
                this.activity.memberIndex = memberIndexResponse.getDatas();
                // When the reply has no member_info, memberInfo keeps its previous value.
                if (this.activity.memberIndex.getMember_info() != null) {
                    this.activity.memberInfo = this.activity.memberIndex.getMember_info();
                }
                if (memberIndexResponse.getCode() == 200) {
                    if (this.activity.memberIndex.getError() != null) {
                        ToastUtils.showShort(this.activity.memberIndex.getError());
                    } else {
                        this.activity.isDataLoaded = true;
                    }
                } else if (memberIndexResponse.getCode() == 400) {
                    ToastUtils.showShort(this.activity.memberIndex.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        BaseActivity.handleError(th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The view is redrawn only after a 200 reply with no error.
        if (this.activity.isDataLoaded) {
            this.activity.updateView();
        }
    }
}
