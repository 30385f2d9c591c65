/*
 * Handles the server reply to a follow request sent from HotPersonAdapter. onStart sets the
 * adapter's followPending flag and onFinish clears it, so FollowClickListener2 ignores further
 * follow taps while a request is in flight. On a 200 reply that has data and no error, either of
 * the two confirmation messages marks the person as followed, rewrites the fan count text and
 * swaps the icon, and the server message is then shown as a toast. Network failures, and a 400
 * reply without data, show generic error toasts instead.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class AddFollowHandler extends ApiCallback {

    /**
     * The adapter is shared with CancelConcernHandler and FollowClickListener2, and position
     * indexes adapter.persons as captured when the row was bound.
     */
    final HotPersonAdapter adapter;
    final TextView nameView;
    final int position;
    final View followIcon;

    AddFollowHandler(HotPersonAdapter adapter, TextView nameView, int position, View followIcon) {
        this.adapter = adapter;
        this.nameView = nameView;
        this.position = position;
        this.followIcon = followIcon;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before the request goes out; FollowClickListener2 checks this flag to drop repeated
        // taps.
        adapter.followPending = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            InspectionAddFollowResponse response = JsonUtils.fromJson(s, InspectionAddFollowResponse.class);
            // A reply with data but a code other than 200 produces no toast, and a reply without
            // data only produces one when the code is 400.
            if (response.getDatas()!= null) {
                AddFollow addFollow = response.getDatas();
                if (response.getCode() == 200) {
                    if (addFollow.getError() != null) {
                        //返回错误
                        ToastUtils.showShort(addFollow.getError());
                    } else {
                        // Both messages count as success, so the row switches to followed even
                        // when the server says the person was already followed.
                        if("已经关注了呢".equals(response.getDatas().getMessage()) || "关注成功".equals(response.getDatas().getMessage())){
                            TextViewUtils.setTextSafely(nameView, "粉丝 " + response.getDatas().getCount_friend());
                            // Updating the model keeps the icon correct when the row is rebound,
                            // because bindPerson reads is_friend.
                            adapter.persons.get(position).setIs_friend(1);
                            ((ImageView)followIcon).setImageResource(R.mipmap.icon_ins_concern_al);
                        }
                        ToastUtils.showShort(addFollow.getMessage());
                    }
                }
            } else if (response.getCode() == 400) {
                //其他错误
                ToastUtils.showShort(adapter.activity.getString(R.string.data_error));
            }
        } catch (Exception e) {
            // Parsing or view errors end here without a toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Clearing the flag re-enables follow taps in FollowClickListener2.
        adapter.followPending = false;
    }
}
