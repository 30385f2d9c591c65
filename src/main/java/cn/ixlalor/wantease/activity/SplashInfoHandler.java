/*
 * Handles the splash info reply for SplashActivity. Any reply that parses shows the skip and
 * splash layouts, shows the starting count and sends the first countdown message. For code 200
 * with data, it sizes splashImage through ScreenLayoutUtils and loads the reply's picture URL with
 * Fresco.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SplashInfoResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.apache.http.Header;

class SplashInfoHandler extends ApiCallback {

    final SplashActivity activity;

    SplashInfoHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            SplashInfoResponse response = JsonUtils.fromJson(responseString, SplashInfoResponse.class);

            // The layouts and countdown start before datas is checked, so a reply with null datas
            // still shows them and runs the countdown.
            activity.skipLayout.setVisibility(View.VISIBLE);
            activity.splashLayout.setVisibility(View.VISIBLE);

            activity.countdownText.setText("" + activity.countdownSeconds);

            // The first message is sent without delay, so the first decrement happens right away;
            // a starting count of 3 is shown as 3 and then soon as 2.
            activity.countdownHandler.sendEmptyMessage(0);

            if (response.getDatas() != null) {
                // splashData is stored for any code, but the image is loaded only for code 200.
                activity.splashData = response.getDatas();
                if (response.getCode() == 200) {
                    String url = activity.splashData.getPic();
                    ViewGroup.LayoutParams params = activity.splashImage.getLayoutParams();
                    ScreenLayoutUtils.sizeFullWidthRatio513To351(activity, params);
                    activity.splashImage.setLayoutParams(params);
                    FrescoImageLoader.displayImage(activity.splashImage, url);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // On failure no layout is made visible and no countdown starts.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
