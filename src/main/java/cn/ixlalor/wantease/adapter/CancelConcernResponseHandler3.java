/*
 * Handles the server reply to an unfollow request started by PhoneContactAdapter.cancelConcern.
 * onStart resets the adapter's cancelled flag and sets cancelling, which blocks further cancel
 * taps. onSuccess2 sets cancelled only when code 200 arrives with the exact confirmation message.
 * onFinish clears cancelling and, if cancelled, sets the contact back to state 0, restores the
 * follow image and posts RefreshConcernCount(-1).
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CancelConcernResponseHandler3 extends ApiCallback {

    final PhoneContactAdapter adapter;
    final int position;
    final View view;

    CancelConcernResponseHandler3(PhoneContactAdapter adapter, int position, View cancle) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.view = cancle;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first so that a success from an earlier cancel is not applied again in this
        // request's onFinish.
        adapter.cancelled = false;
        adapter.cancelling = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String result) {
        CancelConcernResponse response = JsonUtils.fromJson(result,
                CancelConcernResponse.class);
        // The message is shown for every 200 reply, but only the exact confirmation text counts as
        // a cancel; any other text leaves the row unchanged.
        if (response.getDatas() != null) {
            if (response.getCode() == 200) {// 成功取消关注
                ToastUtils.showShort(response.getDatas().getMessage());
                if ("成功取消关注".equals(response.getDatas().getMessage())) {
                    adapter.cancelled = true;
                }
            } else if (response.getCode() == 400) {//网络错误
                ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        adapter.cancelling = false;
        if (adapter.cancelled) {
            adapter.phones.get(position).setState(0);
            ((ImageView) view).setImageResource(R.mipmap.icon_concern_press);
            EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
        }
    }
}
