/*
 * Parses the response body into a PredepoitResponse and hands its datas to the MyAssetsActivity
 * given at construction, or toasts the server's error text. Transport failures go to
 * BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.PredepoitResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads the member's deposit log and shows it under the deposit row after a 200 response with no
 * error.
 */
class PredepositLogCallback extends ApiCallback {

    /**
     * The screen that receives the parsed log; set once, in the constructor.
     */
    final MyAssetsActivity activity;

    PredepositLogCallback(MyAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            PredepoitResponse response = JsonUtils.fromJson(content, PredepoitResponse.class);
            // When datas is absent nothing is shown and no toast appears, even for a non-200 code.
            if (response.getDatas() != null) {
                // Both checks must pass: a 200 code whose datas carries an error text still takes
                // the toast branch.
                if (response.getCode() == 200 && response.getDatas().getError() == null) {
                    activity.showPredepositLog(response.getDatas());
                } else {
                    ToastUtils.showShort(response.getDatas().getError());
                }
            }
        } catch (Exception e) {
            // Any exception, from parsing or from showPredepositLog, is printed and otherwise
            // ignored, so the screen stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }
}
