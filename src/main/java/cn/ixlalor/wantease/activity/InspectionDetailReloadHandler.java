/*
 * Handles a reload of the detail already shown in InspectionDetailActivity. onStart clears
 * detailReloaded. onSuccess2 parses the body and, on code 200 with no error, replaces mDetail and,
 * where the reply carries them, personalDetail, mLoginData and the recommend and comment lists,
 * then sets detailReloaded. onFinish binds the views again only when that flag is set, so a
 * failed, rejected or unparsable reload keeps what was already shown.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.responses.InspectionDetailResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for reloading a detail that is already shown: takes the new detail and lists and binds
 * them again, without the loading dialog or the no-data layout of the first load.
 */
class InspectionDetailReloadHandler extends ApiCallback {

    final InspectionDetailActivity activity;

    InspectionDetailReloadHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start so that a reload that succeeded earlier cannot make onFinish bind
        // again after this one fails.
        activity.detailReloaded = false;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers, final String s) {
        try {
            InspectionDetailResponse response = JsonUtils.fromJson(s, InspectionDetailResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    if (response.getDatas().getError() != null) {
                        ToastUtils.showShort(response.getDatas().getError());
                    } else {
                        activity.mDetail = response.getDatas();
                        if (activity.mDetail.getMicro_personal_detail() != null) {
                            // Parts missing from the reply keep their earlier values instead of
                            // becoming null.
                            activity.personalDetail = activity.mDetail.getMicro_personal_detail();
                        }
                        if (activity.mDetail.getLogin_data() != null) {
                            activity.mLoginData = activity.mDetail.getLogin_data();
                        }
                        if (activity.mDetail.getGuess_like() != null) {
                            // The lists are cleared and refilled in place rather than replaced, so
                            // anything built with these list objects sees the new items.
                            activity.recommendGoodsList.clear();
                            activity.recommendGoodsList.addAll(activity.mDetail.getGuess_like());
                        }
                        if (activity.mDetail.getMicro_comment_list() != null) {
                            activity.lv_commentList.clear();
                            activity.lv_commentList.addAll(activity.mDetail.getMicro_comment_list());
                        }
                        // This is set only after every field has been copied. An exception earlier
                        // in the block leaves it false, so onFinish does not bind half-updated
                        // data.
                        activity.detailReloaded = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.getString(R.string.network_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final int i, final Header[] headers, final String s, final Throwable throwable) {
        // A network failure goes to the shared error handler, and detailReloaded stays false, so
        // nothing is bound again.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.detailReloaded) {
            activity.bindData();
            // bindData only notifies an existing comment adapter, so the list is sized again here.
            activity.setListViewHeight(activity.lv_comment);
        }
    }
}
