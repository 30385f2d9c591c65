/*
 * Handles the server reply to a follow request started by PhoneContactAdapter.follow. onStart
 * clears the adapter's followed flag and raises following, which InviteClickListener checks to
 * ignore repeat taps. onSuccess2 parses the JSON and decides whether the follow succeeded, while
 * onFailure only shows a network error toast. onFinish lowers following and, if the reply counted
 * as a success, swaps the button image and sets the contact's state to 1. A RefreshConcernCount(1)
 * event is posted only when a new follow was confirmed.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class AddFollowResponseHandler extends ApiCallback {

    final PhoneContactAdapter adapter;
    final View view;
    final int position;
    /**
     * Set in onSuccess2 for either accepted message and read in onFinish to update the row; it
     * belongs to this handler, unlike the followed flag kept on the adapter.
     */
    private boolean succeeded;

    AddFollowResponseHandler(PhoneContactAdapter adapter, View inviteButton, int position) {
        super();
        this.adapter = adapter;
        this.view = inviteButton;
        this.position = position;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset here so that a followed value left by an earlier request cannot post a count event
        // for this one.
        adapter.followed = false;
        adapter.following = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String result) {
        InspectionAddFollowResponse response = JsonUtils.fromJson(result, InspectionAddFollowResponse.class);
        // A reply without datas gives feedback only when the code is 400; any other code stays
        // silent.
        if (response.getDatas() == null) {
            if (response.getCode() == 400) {
                ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
            }
        } else {
            AddFollow datas = response.getDatas();
            int code = response.getCode();
            if (code == 200) {
                if (datas.getError() != null) {
                    ToastUtils.showShort(datas.getError() + "");
                } else {
                    // Only the exact message "关注成功" marks success. "已经关注了呢" is matched but does not
                    // set followed, so the concern count is not raised for it.
                    if ("关注成功".equals(response.getDatas().getMessage())) {
                        adapter.followed = true;
                        succeeded = true;
                    } else if ("已经关注了呢".equals(response.getDatas().getMessage())) {
                        succeeded = true;
                    }
                    ToastUtils.showShort(datas.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        adapter.following = false;
        // State 1 makes InviteClickListener take the cancel branch on the next tap, and makes
        // getView show the followed image when the row is bound again.
        if (succeeded) {
            ((ImageView) view).setImageResource(R.drawable.iv_aconcern_selector);
            adapter.phones.get(position).setState(1);//取消
        }
        if (adapter.followed) {
            EventBus.getDefault().post(new Event.RefreshConcernCount(1));
        }
    }
}
