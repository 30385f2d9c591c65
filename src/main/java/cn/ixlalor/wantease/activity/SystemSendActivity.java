/*
 * Lists system messages in a pull-to-refresh list, fetched page by page with pageSize 15.
 * afterViews creates the API client, empties the message list, enables pull-down refresh and a
 * scroll listener, and requests the first page. showMessages binds the adapter or refreshes it,
 * and reload starts over from page 1.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.SystemMessageAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SystemMessage;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_systemsend)
public class SystemSendActivity
    extends BaseActivity
{

    /**
     * 系统通知列表
     */
    @ViewById(R.id.lv_message)
    PullToRefreshListView listView;

    /**
     * 系统消息属性
     */
    List<SystemMessage> messages;
    SystemMessageAdapter messageAdapter;
    OrderApi messageApi;
    boolean messagesLoaded;

    /**
     * 当前页数
     */
    int page = 1;
    /**
     * 每页显示的消息条数
     */
    int pageSize = 15;

    /**
     * 是否拥有更多资源
     */
    boolean hasMore = true;
    boolean refreshing = false;

    int firstPage = 1;

    @AfterViews
    void afterViews()
    {
        messageApi = new RemoteApiImpl();
        resetMessages();
        setupListView();
        loadMessages();
    }

    private void resetMessages()
    {
        // The list is created once and only cleared afterwards, so the instance handed to the
        // adapter in showMessages stays the one in use.
        if (messages == null) {
            messages = new ArrayList<SystemMessage>();
        } else {
            messages.clear();
        }
    }

    private void setupListView()
    {
        // Only pulling from the top triggers the refresh listener; pulling from the end is not
        // enabled.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new SystemSendRefreshListener(this));
        listView.setOnScrollListener(new SystemSendScrollListener(this));
    }

    @Click(R.id.ib_back)
    void onTitleClick(View view)
    {
        // only the back button is bound to this handler
        switch (R.id.ib_back) {
        case R.id.ib_back:
            this.finish();
            break;
        }
    }

    final void loadMessages()
    {
        if (!hasMore) {
            ToastUtils.showShort("没有更多了");
            // onRefreshComplete ends the pull indicator even though no request is sent.
            listView.onRefreshComplete();
            return;
        }
        messageApi.getSystemMessages(this, getCurrentUser().getKey(), page, pageSize, new SystemSendMessageHandler(this));
    }

    final void showMessages()
    {
        if (messageAdapter == null) {
            // The adapter is set on the inner ListView from getRefreshableView; later calls only
            // notify it of changes.
            messageAdapter = new SystemMessageAdapter(this, messages);
            ListView lv_message = listView.getRefreshableView();
            lv_message.setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyDataSetChanged();
        }
    }

    final void reload() {
        messages.clear();
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        // hasMore must be reset here, or loadMessages would stop at its no-more check.
        hasMore = true;
        page = 1;
        loadMessages();
    }

}
