/*
 * Handles the reply to an add-to-favorites request made from the inspection list. onSuccess2 sets
 * the flag only on the exact "收藏成功" message. onFinish then posts RefreshMine only when that flag
 * is set, so listeners refresh only after a confirmed add.
 */
package cn.ixlalor.wantease.adapter;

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
 * Posts an item to a favorites window; the adapter's addedToWindow flag carries the outcome
 * from onSuccess2 to onFinish.
 */
class AddToWindowHandler extends ApiCallback {
    final InspectionListAdapter owner;

    AddToWindowHandler(InspectionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.owner.addedToWindow = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String body) {
        try {
            AddToWindowResponse response = JsonUtils.fromJson(body, AddToWindowResponse.class);
            if (response.getDatas() != null) {
                AddToWindow datas = response.getDatas();
                // Code 200 with an error field shows that error, and code 400 shows a fixed
                // server-error toast. Other codes and a null datas show nothing.
                if (response.getCode() == 200) {
                    if (datas.getError() == null) {
                        // The message is shown for every error-free 200 reply, before it is
                        // compared.
                        ToastUtils.showShort(datas.getMessage());
                        if ("收藏成功".equals(datas.getMessage())) {
                            this.owner.addedToWindow = true;
                        }
                    } else {
                        ToastUtils.showShort(datas.getError());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort("服务器异常");
                }
            }
        } catch (Exception e) {
            // Exceptions are ignored here, leaving addedToWindow false so that onFinish posts
            // nothing.
            ;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.owner.addedToWindow) {
            EventBus.getDefault().post(new Event.RefreshMine());
        }
    }
}
