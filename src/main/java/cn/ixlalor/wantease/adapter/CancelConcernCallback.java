/*
 * Handles the server reply when the user unfollows someone from the friend recommendation list. It
 * shares three fields with FriendRecommendAdapter. onStart marks a cancel as running and clears
 * the success flag, and onSuccess2 sets that flag only on a matching reply. onFinish clears the
 * running flag and, on success, updates the stored friend, the clicked icon and the global follow
 * count.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CancelConcernCallback extends ApiCallback {
    final FriendRecommendAdapter adapter;
    final int position;
    final View itemView;

    CancelConcernCallback(FriendRecommendAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resetting here keeps a success from an earlier request from being applied to this one.
        adapter.cancelSucceeded = false;
        adapter.cancelInProgress = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            final CancelConcernResponse response = JsonUtils.fromJson(responseString,
                    CancelConcernResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    ToastUtils.showShort(response.getDatas().getMessage());
                    // Only this exact message counts as success; any other code-200 message is
                    // shown as a toast but leaves the row unchanged.
                    if ("成功取消关注".equals(response.getDatas().getMessage())) {
                        adapter.cancelSucceeded = true;
                    }
                } else if(response.getCode() == 400){
                    ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        adapter.cancelInProgress = false;
        if (adapter.cancelSucceeded) {
            // State 0 marks the friend as not followed, which matches the icon getView shows for
            // state 0; the count event is then posted with -1.
            adapter.friendList.get(position).setState(0);
            ((ImageView) itemView).setImageResource(R.mipmap.icon_concern_press);
            // 减少关注数量
            EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
        }
    }

}
