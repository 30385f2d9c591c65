/*
 * Handles the server reply to a follow request started by InspectionAdapter. It parses the JSON
 * body and shows the outcome as a short toast. A network failure shows the network-error string
 * instead.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FollowCallback extends ApiCallback {
    final InspectionAdapter outer;
    FollowCallback(InspectionAdapter inspectionAdapter) {
        outer = inspectionAdapter;
    }
    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        InspectionAddFollowResponse fetchAddFollowResponse = JsonUtils.fromJson(s, InspectionAddFollowResponse.class);
        // A 400 code is only checked when datas is present, so its error string can be read.
        if (fetchAddFollowResponse.getDatas() != null) {
            AddFollow addFollow = fetchAddFollowResponse.getDatas();
            // With code 200, the error text wins over the message when both are set. Any code
            // other than 200 or 400, or a reply without datas, shows nothing.
            if (fetchAddFollowResponse.getCode() == 200) {
                if (addFollow.getError() != null) {
                    ToastUtils.showShort(addFollow.getError());
                } else {
                    ToastUtils.showShort(addFollow.getMessage());
                }
            } else if (fetchAddFollowResponse.getCode() == 400) {
                ToastUtils.showShort(addFollow.getError());
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        ToastUtils.showShort(R.string.network_error);
    }

    /**
     * Only defers to ApiCallback; the override adds no behaviour of its own.
     */
    @Override
    public void onFinish() {
        super.onFinish();
    }
}
