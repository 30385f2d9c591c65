/*
 * Handles the assets request for MyAssetsActivity. onStart clears the activity's loaded flag, and
 * onSuccess2 parses the reply into activity.assets, setting loaded only on a 200 without an error.
 * onFinish shows the assets when loaded is set. The flag is the only link between the result
 * handling and the display step, so this relies on onSuccess2 running before onFinish.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.MyAssetsResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class AssetsCallback extends ApiCallback {

    final MyAssetsActivity activity;

    AssetsCallback(MyAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            MyAssetsResponse response = JsonUtils.fromJson(content, MyAssetsResponse.class);
            if (response.getDatas() != null) {
                // assets is replaced whenever datas is present, even when the code then reports an
                // error; codes other than 200 and 400 show nothing.
                activity.assets = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.assets.getError() != null) {
                        ToastUtils.showShort(activity.assets.getError());
                    } else {
                        activity.loaded = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.assets.getError());
                }
            }
        } catch (Exception e) {
            // A parse failure is printed and swallowed, and loaded stays false, so onFinish shows
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.loaded) {
            activity.showAssets();
        }
    }
}
