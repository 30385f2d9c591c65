/*
 * Handles the reply to an unfollow request made from the inspection list, reversing the item's
 * follow state. onStart resets followCancelled. onSuccess2 sets it and redraws the liker avatars
 * only on the exact "成功取消关注" message. onFinish clears the in-progress flag and, when
 * followCancelled is set, lowers the stored follower count, restores the unfollowed icon and posts
 * RefreshConcernCount(-1).
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.CancelConcern;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;

class CancelConcernHandler2 extends ApiCallback {
    final int position;
    final List list;
    final TextView countView;
    final View concernIcon;
    final InspectionListAdapter owner;

    CancelConcernHandler2(InspectionListAdapter owner, int position, List list, TextView countView,
                          View concernIcon) {
        this.owner = owner;
        this.position = position;
        this.list = list;
        this.countView = countView;
        this.concernIcon = concernIcon;
    }

    @Override
    public void onStart() {
        super.onStart();
        // unfollowInProgress stays true while the request runs, which makes ConcernClickListener
        // ignore further unfollow taps.
        this.owner.followCancelled = false;
        this.owner.unfollowInProgress = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String body) {
        CancelConcernResponse response = JsonUtils.fromJson(body, CancelConcernResponse.class);
        if (response.getDatas() != null) {
            // Only code 200 can set followCancelled. A 400 reply shows the network-error string,
            // and other codes do nothing.
            if (response.getCode() == 200) {
                // This toast appears for every 200 reply that has data, whatever its message.
                ToastUtils.showShort(response.getDatas().getMessage());
                if ("成功取消关注".equals(response.getDatas().getMessage())) {
                    this.owner.followCancelled = true;
                    GoodsList goods = (GoodsList) this.owner.goodsList.get(this.position);
                    // The reply's avatar list replaces the item's stored one and is drawn at once,
                    // while the count and icon wait for onFinish.
                    goods.setMicro_like_data(((CancelConcern) response.getDatas()).getMicro_like_data());
                    this.owner.bindMicroLikeAvatars(((CancelConcern) response.getDatas()).getMicro_like_data(), this.list);
                }
            } else if (response.getCode() == 400) {
                ToastUtils.showShort(this.owner.activity.getString(R.string.network_error));
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
        ToastUtils.showShort(this.owner.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        // The count and icon are changed here rather than in onSuccess2. They are gated by
        // followCancelled, so they apply only after a reply carried the exact success message.
        super.onFinish();
        this.owner.unfollowInProgress = false;
        if (this.owner.followCancelled) {
            GoodsList goods = (GoodsList) this.owner.goodsList.get(this.position);
            // The count is stored as a string. For example, "13" becomes 12 and is shown as "+12".
            // A non-numeric stored count makes parseInt throw at this point.
            int oldCount = Integer.parseInt(goods.getCount_friend());
            int newCount = oldCount - 1;
            goods.setCount_friend(String.valueOf(newCount));
            TextView countText = this.countView;
            TextViewUtils.setTextSafely(countText, "+" + newCount);
            goods.setIs_friend(0);
            ((ImageView) this.concernIcon).setImageResource(R.mipmap.icon_ins_concern);
            EventBus eventBus = EventBus.getDefault();
            // The -1 tells listeners that the follow count dropped by one.
            Event.RefreshConcernCount event = new Event.RefreshConcernCount(-1);
            eventBus.post(event);
        }

    }
}
