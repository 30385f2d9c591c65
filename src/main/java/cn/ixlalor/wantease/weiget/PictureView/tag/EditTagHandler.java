/*
 * Handles the server reply to a tag edit for ShowTagActivity and passes the outcome through the
 * activity's requestSucceeded flag, which SendTagHandler also writes. onStart clears the flag,
 * onSuccess2 sets it only for a fully matching reply, and onFinish reads it to either return to
 * the main screen or show a failure toast, so the callbacks rely on running in that order.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import cn.ixlalor.wantease.activity.MainActivity_;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.EditResultResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class EditTagHandler extends ApiCallback {

    final ShowTagActivity activity;

    EditTagHandler(ShowTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first so a success left over from an earlier request cannot make this one look
        // successful.
        activity.requestSucceeded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        // A parse error or a null field lands in the catch and leaves the flag false, which
        // onFinish reports as a failure.
        try {
            EditResultResponse response = JsonUtils.fromJson(responseString, EditResultResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    // Success needs non-null datas, code 200 and this exact message together; a
                    // 200 reply with any other message still counts as a failure.
                    if ("编辑成功".equals(response.getDatas().getMessage())) {
                        activity.requestSucceeded = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.requestSucceeded) {
            ToastUtils.showShort("编辑成功");
            MainActivity_.intent(activity).start();
            EventBus.getDefault().post(new Event.RefreshMine());
            activity.finish();
        } else {
            ToastUtils.showShort("编辑失败");
        }
    }
}
