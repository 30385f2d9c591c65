/*
 * Fetches the member index for MineFragment and binds it only after the reply is confirmed.
 * onStart clears the loaded flag. onSuccess2 parses the JSON reply into memberIndex and
 * memberInfo, and sets loaded only for code 200 without error text. onFinish calls bindMemberInfo
 * only when loaded is true.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.MemberIndexResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * @ClassName: MemberInfoHandler
 * @Package: cn.ixlalor.wantease.fragment
 * @Description: member info callback
 */

class MemberInfoHandler extends ApiCallback {

    final MineFragment mineFragment;

    MemberInfoHandler(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        mineFragment.loaded = false;
    }

    @Override
    public void onSuccess2(int responseCode, Header[] headers, String responseBody) {
        try {
            MemberIndexResponse memberIndexResponse = JsonUtils.fromJson(responseBody, MemberIndexResponse.class);
            if (memberIndexResponse.getDatas() != null) {
                // memberIndex is replaced before the code check, so it changes even when the reply
                // is rejected. memberInfo keeps its old value when the reply carries none.
                mineFragment.memberIndex = memberIndexResponse.getDatas();
                if (mineFragment.memberIndex.getMember_info() != null) {
                    mineFragment.memberInfo = mineFragment.memberIndex.getMember_info();
                }
                if (memberIndexResponse.getCode() == 200) {
                    if (mineFragment.memberIndex.getError() != null) {
                        ToastUtils.showShort(mineFragment.memberIndex.getError());
                    } else {
                        mineFragment.loaded = true;
                    }
                } else if (memberIndexResponse.getCode() == 400) {
                    // Code 400 shows the error text from the reply; any other code besides 200
                    // does nothing.
                    ToastUtils.showShort(mineFragment.memberIndex.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int responseCode, Header[] headers, String responseBody, Throwable error) {
        // A failed request leaves loaded false, so onFinish does not rebind.
        BaseFragment.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (mineFragment.loaded) {
            mineFragment.bindMemberInfo();
        }
    }
}
