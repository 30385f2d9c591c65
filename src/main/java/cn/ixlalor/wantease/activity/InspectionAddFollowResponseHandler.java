/*
 * Parses the reply to a follow request from InspectionDetailActivity and toasts its message or
 * error. Only a message equal to 关注成功 posts Event.RefreshConcernCount(1), so listening screens
 * raise their follow count by one. Unlike the comment and window handlers, it keeps no state and
 * does all its work in onSuccess2.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for following the author from the popup: shows the server's message; a new follow
 * raises the concern count on the other screens.
 */
class InspectionAddFollowResponseHandler extends ApiCallback {

    final InspectionDetailActivity activity;

    InspectionAddFollowResponseHandler(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess2(final int i, final Header[] headers, final String s) {
        try {
            InspectionAddFollowResponse response = JsonUtils.fromJson(s, InspectionAddFollowResponse.class);
            // Without datas nothing is shown, whatever the code.
            if (response.getDatas() != null) {
                AddFollow addFollow = response.getDatas();
                if (response.getCode() == 200) {
                    if (addFollow.getError() != null) {
                        ToastUtils.showShort(addFollow.getError());
                    } else {
                        ToastUtils.showShort(addFollow.getMessage());
                        // The event is posted only when the message text matches exactly; any
                        // other success message posts nothing.
                        if ("关注成功".equals(addFollow.getMessage())) {
                            EventBus.getDefault().post(new Event.RefreshConcernCount(1));
                        }
                    }
                } else if (response.getCode() == 400) {
                    // Code 400 toasts the error; other codes are silent.
                    ToastUtils.showShort(addFollow.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are only printed: no toast and no event.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final int i, final Header[] headers, final String s, final Throwable throwable) {
        // Any transport failure shows the generic network error string; the body s is not read.
        ToastUtils.showShort(R.string.network_error);
    }
}
