/*
 * Callback for fetching the newest chat messages. A 200 reply sets latestLoaded and adds the
 * messages to the end of chatMessages. onFinish posts ContactServiceScrollRunnable to the UI
 * thread to refresh and scroll the list.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ChatInforesponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ContactServiceLatestHandler extends ApiCallback {
    final ContactServiceActivity activity;

    ContactServiceLatestHandler(ContactServiceActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.latestLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String content) {
        // chat message
        try {
            ChatInforesponse response = JsonUtils.fromJson(content, ChatInforesponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    // This is set even when the reply carries an error, so the list is still
                    // redrawn and scrolled.
                    activity.latestLoaded = true;
                    if (response.getDatas().getError() != null) {
                        ToastUtils.showShort(response.getDatas().getError());
                    } else {
                        // Messages are added in server order at the end, unlike history pages,
                        // which are reversed and put in front.
                        activity.chatMessages.addAll(response.getDatas().getInfo());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.getString(R.string.network_error));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String content, Throwable e) {
        BaseActivity.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The list update is posted to the UI thread instead of running inside this callback.
        activity.runOnUiThread(new ContactServiceScrollRunnable(this));
    }
}
