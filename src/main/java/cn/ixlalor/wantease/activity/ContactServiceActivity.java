/*
 * Runs the customer-service chat in a pull-to-refresh list that only pulls from the top.
 * afterViews builds the adapter over the shared chatMessages list, hands this activity to a
 * refresh listener and loads the first page. Sending and history loading each pass this activity
 * to their own handler object. refreshList then redraws the list while keeping the reader's place.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ChatInfoAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.ChatInfo;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 联系客服: the chat with customer service; pulling down loads older messages.
 */
@EActivity(R.layout.activity_contactservice)
public class ContactServiceActivity extends BaseActivity {

    @ViewById(R.id.et_send)
    EditText inputView;
    @ViewById(R.id.lv_contact)
    PullToRefreshListView listView;

    private OrderApi chatService;
    ChatInfoAdapter chatAdapter;
    /**
     * The adapter holds this same list object, so rows added here appear once refreshList calls
     * notifyDataSetChanged.
     */
    List<ChatInfo> chatMessages = new ArrayList<ChatInfo>();
    /**
     * Page index sent to fetchMessageContents with a page size of 10; it starts at 1.
     */
    int pageNumber = 1;
    /**
     * While false, loadMessages sends no request and only shows the no-more toast.
     */
    boolean hasMore = true;
    boolean historyLoaded = false;
    boolean latestLoaded = false;
    boolean autoScroll = true;

    @AfterViews
    void afterViews() {
        chatService = new RemoteApiImpl();
        chatAdapter = new ChatInfoAdapter(this, chatMessages);
        listView.setAdapter(chatAdapter);
        // Only a pull from the top is allowed, which matches older messages being added above.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new ContactServiceRefreshListener(this));
        loadMessages();
    }

    @Click({R.id.ib_back, R.id.tv_send, R.id.tv_call})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_send:
                String content = inputView.getText().toString().trim();
                // Input of only spaces trims to empty and sends nothing; the field is cleared
                // before the request goes out.
                if (!content.equals("")) {
                    inputView.setText("");
                    chatService.sendMessageContent(this, getCurrentUser().getKey(), content, new ContactServiceLatestHandler(this));
                }
                break;
            case R.id.tv_call:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
                break;
        }
    }

    /**
     * Loads the next page of older messages, or only ends the pull when there is none left.
     */
    void loadMessages() {
        if (hasMore) {
            // The reply goes to a history handler, separate from the handler used for sent
            // messages.
            chatService.fetchMessageContents(this, getCurrentUser().getKey(), pageNumber, 10, new ContactServiceHistoryHandler(this));
        } else {
            ToastUtils.showShort(getString(R.string.text_no_more));
            // The runnable gets this activity and runs 500 ms later on a Handler bound to the
            // calling thread's looper.
            new Handler().postDelayed(new ContactServiceDelayedRunnable(this), 500);
        }
    }

    /**
     * The last row shown keeps its place, so an older page goes above the rows being read; on a
     * list that shows no message yet, the page ends at the bottom, so the chat opens at its newest.
     * The place is set once the list is laid out, as an answer may come before the screen shows.
     */
    final void refreshList() {
        final ListView chatList = listView.getRefreshableView();
        // below counts rows from the last visible one to the end. With 30 rows and row 29 last
        // visible it is 1; after 10 older rows arrive, 40 minus 1 selects row 39, the same message
        // as before.
        final int below = chatList.getCount() - chatList.getLastVisiblePosition();
        // The last child's top offset is read before the data changes, because the child views are
        // re-bound afterwards.
        View last = chatList.getChildAt(chatList.getChildCount() - 1);
        final int top = last == null ? 0 : last.getTop();
        chatAdapter.notifyDataSetChanged();
        chatList.post(new Runnable() {
            @Override
            public void run() {
                chatList.setSelectionFromTop(chatList.getCount() - below, top);
            }
        });
    }
}
