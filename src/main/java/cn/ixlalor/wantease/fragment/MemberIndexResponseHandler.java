/*
 * Loads the member home data for NewMineFragment. onSuccess2 stores the reply in memberIndex and,
 * when present, memberInfo. On code 200 with no error text, it replaces mineWindows and
 * microPersonals with the returned lists and sets memberLoaded. onFinish then either hides
 * noDataLayout and calls refreshMemberViews, or shows noDataLayout for a logged-in user when
 * nothing loaded.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.MemberIndexResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import org.apache.http.Header;

class MemberIndexResponseHandler extends ApiCallback {

    final NewMineFragment fragment;

    MemberIndexResponseHandler(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.memberLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            MemberIndexResponse response = JsonUtils.fromJson(s, MemberIndexResponse.class);
            if (response.getDatas() != null) {
                // Stored before the code is checked, so an error reply still replaces the previous
                // memberIndex.
                fragment.memberIndex = response.getDatas();
                // memberInfo keeps its previous value when the reply lacks member_info. The
                // settings entry in the menu listener passes this value on.
                if (fragment.memberIndex.getMember_info() != null) {
                    fragment.memberInfo = fragment.memberIndex.getMember_info();
                }
                if (response.getCode() == 200) {
                    if (fragment.memberIndex.getError()!=null){
                        ToastUtils.showShort(fragment.memberIndex.getError());
                    }else {
                        fragment.memberLoaded = true;
                        // Both lists are cleared and refilled, so each successful load replaces
                        // their contents rather than adding to them.
                        fragment.mineWindows.clear();
                        fragment.mineWindows.addAll(fragment.memberIndex.getMicro_personal_class_list());
                        fragment.microPersonals.clear();
                        fragment.microPersonals.addAll(fragment.memberIndex.getMicro_personal());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.memberIndex.getError());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.memberLoaded) {
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.refreshMemberViews();
        } else {
            // For a logged-out user, neither branch changes noDataLayout, so it keeps whatever
            // visibility it had before.
            if (UserPrefs.isLoggedIn(fragment.getActivity())){
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
