/*
 * Handles the reply to a follow request made from a ContactInviteAdapter row. On a code-200 reply
 * with no error, it shows the server message as a toast and switches the given button's image. It
 * also sets the friend at the saved position to state 1, the value FollowClickListener3 treats as
 * already followed.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FollowResponseHandler3 extends ApiCallback {
    final ContactInviteAdapter friendListAdapter;
    final View followButton;
    final int position;


    FollowResponseHandler3(ContactInviteAdapter friendListAdapter, View followButton, int position) {
        this.friendListAdapter = friendListAdapter;
        this.followButton = followButton;
        this.position = position;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        // The response is parsed before any field is read. Toasts appear only when datas is
        // present and the code is 200, or when datas is absent and the code is 400.
        InspectionAddFollowResponse followResponse = JsonUtils.fromJson(responseString, InspectionAddFollowResponse.class);

        if (followResponse.getDatas() != null) {
            AddFollow f = followResponse.getDatas();
            if (followResponse.getCode() == 200) {

                if (f.getError() != null) {
                    // A server error message in datas is shown as is, and the button and the state
                    // stay unchanged.
                    ToastUtils.showShort(f.getError());
                } else {
                    ToastUtils.showShort((f.getMessage()));
                    ((ImageView)followButton).setImageResource(R.drawable.iv_aconcern_selector);
                    // The cast above requires followButton to be an ImageView. The entry is taken
                    // from the adapter's friends list using the position saved at construction.
                    friendListAdapter.friends.get(this.position).setState(1);
                }
            }
        }else if (followResponse.getCode() == 400) {
            ToastUtils.showShort(this.friendListAdapter.activity.getString(R.string.network_error));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Transport failures show the same network error toast as a code-400 reply.
        ToastUtils.showShort(this.friendListAdapter.activity.getString(R.string.network_error));
    }
}
