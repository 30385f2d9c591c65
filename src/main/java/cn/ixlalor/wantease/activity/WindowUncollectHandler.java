/*
 * Handles the reply to removing a window from the user's collection in WindowDetailActivity. The
 * windowUncollected flag carries the result from onSuccess2 to onFinish. The flag is set only for
 * a 200 reply whose message is one of two accepted texts. In that case onFinish marks
 * favoritesClass as not followed, restores the icon and posts RefreshMine and
 * RefreshConcernWindow.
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

class WindowUncollectHandler extends ApiCallback {
    final WindowDetailActivity activity;

    WindowUncollectHandler(WindowDetailActivity windowDetailActivity) {
        this.activity = windowDetailActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset at the start of each request so a true left by an earlier reply does not repeat
        // the UI change.
        this.activity.windowUncollected = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            ResultResponse resultResponse = JsonUtils.fromJson(str, ResultResponse.class);
            if (resultResponse.getDatas() != null) {
                if (resultResponse.getCode() == 200) {
                    // Unlike the collect handler, this flag depends on the message text; any other
                    // 200 message is only shown.
                    if ("您未收藏该橱窗".equals(resultResponse.getDatas().getMessage()) || "取消关注成功".equals(resultResponse.getDatas().getMessage())) {
                        this.activity.windowUncollected = true;
                    }
                    ToastUtils.showShort(resultResponse.getDatas().getMessage());
                } else if (resultResponse.getCode() == 400) {
                    // A 400 reply shows the generic network error string.
                    ToastUtils.showShort(this.activity.getString(R.string.network_error));
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and leave the flag false, so onFinish changes nothing.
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
        // Mirrors WindowCollectHandler.onFinish, with state 0 and the not-followed icon that
        // refreshViews shows for it.
        if (this.activity.windowUncollected) {
            this.activity.favoritesClass.setIs_friend(0);
            this.activity.concernIcon.setImageResource(R.mipmap.icon_concern_press);
            EventBus.getDefault().post(new Event.RefreshMine());
            EventBus.getDefault().post(new Event.RefreshConcernWindow());
        }
    }
}
