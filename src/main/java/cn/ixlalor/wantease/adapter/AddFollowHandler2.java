/*
 * Handles the reply to a follow request made from the inspection list, updating the tapped item's
 * entry in the adapter's goodsList and its views in place. onStart resets the adapter's
 * followAdded flag. onSuccess2 parses the body and branches first on the response code and then on
 * the exact message text. onFinish lowers the shared in-progress flag again, so the adapter's
 * fields carry this request's state between the three callbacks.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;

class AddFollowHandler2 extends ApiCallback {
    final InspectionListAdapter owner;
    final int position;
    /**
     * The clicked follow icon, cast to ImageView when the followed image is shown.
     */
    final View icon;
    final TextView countView;
    /**
     * The avatar views that bindMicroLikeAvatars redraws with the liker data from the reply.
     */
    final List list;

    AddFollowHandler2(InspectionListAdapter owner, int position, View icon, TextView countView,
                      List list) {
        this.owner = owner;
        this.position = position;
        this.icon = icon;
        this.countView = countView;
        this.list = list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // followInProgress blocks repeat follow taps until onFinish clears it; followAdded records
        // whether this request succeeded.
        this.owner.followInProgress = true;
        this.owner.followAdded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String body) {
        try {
            InspectionAddFollowResponse response = JsonUtils.fromJson(body, InspectionAddFollowResponse.class);
            if (response.getDatas() != null) {
                AddFollow datas = response.getDatas();
                // Only code 200 with no error field changes any state. Code 400 shows the error
                // text, and other codes or a null datas do nothing.
                if (response.getCode() == 200) {
                    if (datas.getError() == null) {
                        // The exact message chooses the branch. "关注成功" marks the item followed,
                        // raises its follower count, redraws the avatars and posts RefreshMine.
                        // "已经关注了呢" only sets the flag and the icon and leaves the count alone.
                        if ("关注成功".equals(response.getDatas().getMessage())) {
                            this.owner.followAdded = true;
                            GoodsList goods = (GoodsList) this.owner.goodsList.get(position);
                            goods.setIs_friend(1);
                            ((ImageView) this.icon).setImageResource(R.mipmap.icon_ins_concern_al);
                            // Count_friend is stored as a string, so it is parsed, incremented and
                            // written back. For example, "12" becomes "13" and the label shows
                            // "+13". A non-numeric count throws here and is caught below, which
                            // skips the steps after it.
                            int newCount = Integer.parseInt(goods.getCount_friend()) + 1;
                            goods.setCount_friend(String.valueOf(newCount));
                            TextViewUtils.setTextSafely(this.countView, "+" + newCount);
                            goods.setMicro_like_data(((AddFollow) response.getDatas()).getMicro_like_data());
                            this.owner.bindMicroLikeAvatars(((AddFollow) response.getDatas()).getMicro_like_data(), this.list);
                            EventBus eventBus = EventBus.getDefault();
                            Event.RefreshMine event = new Event.RefreshMine();
                            eventBus.post(event);
                        } else if ("已经关注了呢".equals(response.getDatas().getMessage())) {
                            GoodsList followed = (GoodsList) this.owner.goodsList.get(this.position);
                            followed.setIs_friend(1);
                            ((ImageView) this.icon).setImageResource(R.mipmap.icon_ins_concern_al);
                        }

                        // Runs for both known messages and for any other message, showing the
                        // server's text.
                        ToastUtils.showShort(datas.getMessage());
                    } else {
                        ToastUtils.showShort(datas.getError());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(datas.getError());
                }
            }
        } catch (Exception e) {
            // Any parse, cast or update failure ends processing here, so the steps after the
            // failing one never run.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.owner.followInProgress = false;
    }
}
