/*
 * Callback for loading older chat messages. A 200 reply sets historyLoaded and either advances
 * pageNumber or clears hasMore. It then puts the page, reversed, in front of chatMessages.
 * onFinish stops the refresh indicator, clears autoScroll and refreshes the list when loaded.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.ChatInfo;
import cn.ixlalor.wantease.response.ChatInforesponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

class ContactServiceHistoryHandler extends ApiCallback {
    final ContactServiceActivity activity;

    ContactServiceHistoryHandler(ContactServiceActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.historyLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String content) {
        // chat message
        try {
            ChatInforesponse response = JsonUtils.fromJson(content, ChatInforesponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    // This is set before the error check, so a 200 reply that carries an error
                    // still triggers refreshList.
                    activity.historyLoaded = true;
                    if (response.getDatas().getError() != null) {
                        ToastUtils.showShort(response.getDatas().getError());
                    } else {
                        // The page number grows only while the server reports more pages; the last
                        // page clears hasMore instead.
                        if (!response.isHasmore()) {
                            activity.hasMore = false;
                        } else {
                            activity.pageNumber++;
                        }
                        List<ChatInfo> chatMessages = response.getDatas().getInfo();
                        // Reversing and then inserting at index 0 puts the page before the
                        // existing messages: a page [c, b, a] in front of [d, e] gives [a, b, c,
                        // d, e].
                        Collections.reverse(chatMessages);
                        activity.chatMessages.addAll(0, chatMessages);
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
        // autoScroll and the refresh indicator are reset on every finish, whether or not the
        // history loaded.
        activity.autoScroll = false;
        activity.listView.onRefreshComplete();
        if (activity.historyLoaded) {
            activity.refreshList();
        }
    }
}
