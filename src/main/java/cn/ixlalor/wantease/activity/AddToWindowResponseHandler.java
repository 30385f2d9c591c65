/*
 * Parses the server's JSON reply to an add-to-window request made from InspectionDetailActivity,
 * and toasts the message or the error. If the message reported a save, it posts Event.RefreshMine
 * on the default EventBus once the request ends. onStart clears added, onSuccess2 may set it and
 * onFinish reads it, so a reused instance never carries over an earlier success.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddToWindow;
import cn.ixlalor.wantease.response.responses.AddToWindowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for adding the moment to a chosen window: shows the server's message, and a saved
 * moment refreshes the mine tab.
 */
class AddToWindowResponseHandler extends ApiCallback {

    final InspectionDetailActivity activity;
    /**
     * True only when the message is exactly 收藏成功; any other text, even with code 200, leaves the
     * mine tab as it is.
     */
    boolean added;

    AddToWindowResponseHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        added = false;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers, final String s) {
        try {
            AddToWindowResponse response = JsonUtils.fromJson(s, AddToWindowResponse.class);
            // A reply without datas shows nothing at all, whatever its code.
            if (response.getDatas() != null) {
                AddToWindow datas = response.getDatas();
                if (response.getCode() == 200) {
                    if (datas.getError() == null) {
                        ToastUtils.showShort(datas.getMessage());
                        if ("收藏成功".equals(datas.getMessage())) {
                            added = true;
                        }
                    } else {
                        ToastUtils.showShort(datas.getError());
                    }
                } else if (response.getCode() == 400) {
                    // Code 400 shows a fixed text; codes other than 200 and 400 are silent.
                    ToastUtils.showShort("服务器异常");
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a null response is only printed. The user sees no toast, and added
            // stays false.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final int i, final Header[] headers, final String s, final Throwable throwable) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The refresh is posted in onFinish rather than in onSuccess2, so it fires after the
        // request's finish step.
        if (added) {
            EventBus.getDefault().post(new Event.RefreshMine());
        }
    }
}
