/*
 * Loads one page of phone friends and appends it to the activity's list. onStart marks a load as
 * running, onSuccess2 adds the rows of a code 200 reply and advances the page or ends paging, and
 * onFinish clears the flag, ends the pull-to-refresh and redraws only after a page was added.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.PhoneResultResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class PhoneFriendListCallback extends ApiCallback {

    private final PhoneFriendActivity activity;

    PhoneFriendListCallback(PhoneFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loadSuccess = false;
        activity.isLoading = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            PhoneResultResponse packResponse = JsonUtils.fromJson(responseString, PhoneResultResponse.class);
            if (packResponse.getDatas() != null) {
                if (packResponse.getCode() == 200) {
                    activity.loadSuccess = true;
                    // With more rows left the page moves on, for example from 2 to 3, for the next
                    // load; otherwise hasMore turns false.
                    if (packResponse.isHasmore()) {
                        activity.page++;
                    } else {
                        activity.hasMore = false;
                    }
                    activity.friends.addAll(packResponse.getDatas());
                } else if (packResponse.getCode() == 400) {
                    ToastUtils.showLong(R.string.data_error);
                }
            }
        } catch (Exception e) {
            // A reply that fails to parse closes the dialog, shows a no-contacts toast and redraws
            // the list with the rows it already holds.
            e.printStackTrace();
            activity.dismissDialog();
            ToastUtils.showShort("查不到相关联系人");
            activity.updateFriendList();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.isLoading = false;
        activity.refreshListView.onRefreshComplete();
        if (activity.loadSuccess) {
            activity.updateFriendList();
        }
    }
}
