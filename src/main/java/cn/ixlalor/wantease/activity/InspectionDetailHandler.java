/*
 * Parses the inspection detail JSON into an InspectionDetailResponse and copies its parts into
 * fields of InspectionDetailActivity: mDetail, personalDetail, mLoginData, the recommended goods
 * list and the comment list. isLoaded is the state shared across the callbacks. onStart clears it,
 * onSuccess2 may set it, and onFinish reads it after hiding the progress dialog and the empty
 * image.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.responses.InspectionDetailResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for the detail request. isLoaded records whether the response carried data, and
 * onFinish uses it to choose between binding the page and showing the header layout.
 */
class InspectionDetailHandler extends ApiCallback {

    final InspectionDetailActivity activity;

    InspectionDetailHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The reset keeps a success from an earlier request from making onFinish bind stale data
        // when this request fails.
        activity.isLoaded = false;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers, final String s) {
        try {
            InspectionDetailResponse response = JsonUtils.fromJson(s,
                    InspectionDetailResponse.class);
            if (response.getDatas() != null) {
                // isLoaded is set before the code is checked, so any non-null datas leads onFinish
                // to call bindData. That includes code 400 and a code 200 that carries an error.
                activity.isLoaded = true;
                activity.mDetail = response.getDatas();
                if (response.getCode() == 200) {
                    // When there is a server error text, it is toasted and none of the person,
                    // login, guess-like or comment fields change, although mDetail has already
                    // been replaced.
                    if (response.getDatas().getError() != null) {
                        ToastUtils.showShort(response.getDatas().getError());
                    } else {
                        // Each part is copied only when present, so a part missing from the
                        // response leaves the activity's previous value in place.
                        if (activity.mDetail.getMicro_personal_detail() != null) {
                            activity.personalDetail = activity.mDetail.getMicro_personal_detail();
                        }

                        if (activity.mDetail.getLogin_data() != null) {
                            activity.mLoginData = activity.mDetail.getLogin_data();
                        }

                        if (activity.mDetail.getGuess_like() != null) {
                            // Clearing and then adding keeps the same list object, so any holder
                            // of that reference sees the new contents.
                            activity.recommendGoodsList.clear();
                            activity.recommendGoodsList.addAll(activity.mDetail.getGuess_like());
                        }

                        if (activity.mDetail.getMicro_comment_list() != null) {
                            activity.lv_commentList.clear();
                            activity.lv_commentList.addAll(activity.mDetail.getMicro_comment_list());
                        }

                    }

                } else if (response.getCode() == 400) {
                    // Code 400 shows the generic network error toast but still counts as loaded.
                    ToastUtils.showShort(activity.getString(R.string.network_error));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(final int i, final Header[] headers, final String s, final Throwable throwable) {
        // This only reports the error. isLoaded stays false from onStart, so onFinish shows
        // rl_no_data.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog and the empty image are hidden on every path through onFinish, before the
        // loaded check.
        activity.dismissDialog();
        activity.iv_empty.setVisibility(View.GONE);

        if (activity.isLoaded) {
            activity.rl_no_data.setVisibility(View.GONE);
            activity.bindData();
        } else {
            activity.rl_no_data.setVisibility(View.VISIBLE);
        }
    }
}
