/*
 * Handles the server reply to a like request started by InspectionAdapter. It logs the raw
 * response, parses it as JSON and shows the result as a toast. A failed request shows the
 * network-error string.
 */
package cn.ixlalor.wantease.adapter;

import android.util.Log;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.LikeSave;
import cn.ixlalor.wantease.response.responses.LikeSavaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class LikeCallback extends ApiCallback {
    final InspectionAdapter outer;

    LikeCallback(InspectionAdapter inspectionAdapter) {
        outer = inspectionAdapter;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        // Logs the status code, the headers array and the body under the "TAG" tag.
        Log.d("TAG", "onSuccess() called with: statusCode = [" + i + "], headers = [" + headers + "], responseBody = [" + s + "]");
        LikeSavaResponse response = JsonUtils.fromJson(s, LikeSavaResponse.class);
        if (response.getDatas() != null) {
            LikeSave likeSave = response.getDatas();

            // With datas present, code 200 shows the error text if it is set, and otherwise the
            // message; every other code shows the message. A reply without datas and with a code
            // other than 400 shows nothing.
            if (response.getCode() == 200) {
                if (likeSave.getError() != null) {
                    ToastUtils.showShort(likeSave.getError());
                } else {
                    ToastUtils.showShort(likeSave.getMessage());
                }
            } else {
                ToastUtils.showShort(likeSave.getMessage());
            }
        } else if (response.getCode() == 400) {
            // Only reached when datas is null, so no error text is available here.
            ToastUtils.showShort(R.string.network_error);
        }

    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        ToastUtils.showShort(R.string.network_error);
    }
}
