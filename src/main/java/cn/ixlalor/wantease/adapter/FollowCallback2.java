/*
 * Handles the server reply when the user follows a recommended friend. onStart clears the
 * adapter's shared followSucceeded flag, and onSuccess2 sets it only for code 200 with no error
 * and one of two accepted messages. onFinish, on success, switches the clicked icon, sets the
 * friend's state to 1 and posts a +1 follow count event.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class FollowCallback2 extends ApiCallback {
  final FriendRecommendAdapter adapter;
  final View itemView;
  final int position;

  FollowCallback2(FriendRecommendAdapter adapter, View itemView, int position) {
    this.adapter = adapter;
    this.itemView = itemView;
    this.position = position;
  }

  @Override
  public void onStart() {
    super.onStart();
    adapter.followSucceeded = false;
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String responseString) {
    try {
      final InspectionAddFollowResponse response = JsonUtils.fromJson(responseString,
              InspectionAddFollowResponse.class);
      if (response.getDatas() != null) {
        final AddFollow followDate = response.getDatas();
        if (response.getCode() == 200) {
          // An error text in the payload takes precedence; it is shown and the follow is not
          // marked as succeeded.
          if (followDate.getError() != null) {
            ToastUtils.showShort(followDate.getError());
          } else {
            // Both a fresh follow and an already-followed reply count as success, so the row ends
            // in the followed state either way.
            if ("关注成功".equals(response.getDatas().getMessage()) || "已经关注了呢".equals(response.getDatas().getMessage())) {
              adapter.followSucceeded = true;
            }
            ToastUtils.showShort(followDate.getMessage());
          }

        }
      }else if(response.getCode()==400){
        ToastUtils.showShort(response.getDatas().getError());

      }
    } catch (Exception e) {
      // Any parse or access failure is only printed, which leaves followSucceeded false so
      // onFinish changes nothing.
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
    if (adapter.followSucceeded) {
      ((ImageView) itemView).setImageResource(R.drawable.iv_aconcern_selector);
      adapter.friendList.get(position).setState(1);
      // 添加关注数量
      EventBus.getDefault().post(new Event.RefreshConcernCount(1));
    }
  }
}
