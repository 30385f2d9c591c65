/*
 * Handles the reply to collecting a window in WindowDetailActivity. The activity's windowCollected
 * flag carries the result from onSuccess2 to onFinish. On success, onFinish marks favoritesClass
 * as followed, switches the follow icon and posts RefreshMine and RefreshConcernWindow events for
 * other subscribers. WindowUncollectHandler does the reverse.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.ResultResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Handles the reply to collecting a window. onFinish updates the UI only if windowCollected ends
 * up true.
 */
class WindowCollectHandler extends ApiCallback {
    final WindowDetailActivity activity;

    WindowCollectHandler(WindowDetailActivity windowDetailActivity) {
        this.activity = windowDetailActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset at the start so a previous request's result cannot drive this request's UI update.
        this.activity.windowCollected = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            ResultResponse resultResponse = JsonUtils.fromJson(str, ResultResponse.class);
            if (resultResponse.getDatas() != null) {
                if (resultResponse.getCode() == 200) {
                    // Any 200 reply that has datas sets the flag, whatever its message text.
                    this.activity.windowCollected = true;
                    if ("您已经收藏了该橱窗".equals(resultResponse.getDatas().getMessage()) || "收藏成功".equals(resultResponse.getDatas().getMessage())) {
                        this.activity.windowCollected = true;
                    }
                    // The server message is shown for every 200 reply.
                    ToastUtils.showShort(resultResponse.getDatas().getMessage());
                } else if (resultResponse.getCode() == 400) {
                    // A 400 reply shows the generic network error and leaves the flag false.
                    ToastUtils.showShort(this.activity.getString(R.string.network_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        BaseActivity.handleError(th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.activity.windowCollected) {
            // favoritesClass is set by WindowDetailHandler, so the detail must have loaded before
            // a collect reply reaches this line.
            this.activity.favoritesClass.setIs_friend(1);
            this.activity.concernIcon.setImageResource(R.mipmap.icon_aconcern_normal);
            EventBus.getDefault().post(new Event.RefreshMine());
            EventBus.getDefault().post(new Event.RefreshConcernWindow());
        }
    }
}
