/*
 * Shows a pull-to-refresh list of recommended friends and the ways to add friends from phone
 * contacts or Weibo. afterViews builds the adapter over the friends list and sends two separate
 * requests, one for the member id and one for the recommendations, each with its own handler. The
 * contacts and Weibo screens receive memberId as the member_id extra.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.FriendRecommendAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.entity.FriendShip;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 添加好友: recommended users, and the ways to find friends by phone contacts or Weibo.
 */
@EActivity(R.layout.activity_add_friend)
public class AddFriendActivity extends BaseActivity {

    @ViewById(R.id.lv_recommend)
    PullToRefreshListView listView;

    private OrderApi friendService;
    private FriendRecommendAdapter adapter;
    List<FriendShip> friends = new ArrayList<FriendShip>();
    boolean friendsLoaded = false;
    /**
     * The user's own member id, handed to the Weibo invitation.
     */
    String memberId = "";

    @AfterViews
    void afterViews() {
        friendService = new RemoteApiImpl();
        adapter = new FriendRecommendAdapter(this, friends);
        listView.setAdapter(adapter);
        // Only a pull down from the top triggers a refresh; there is no pull-up to load more.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new AddFriendRefreshListener(this));
        // The two requests do not depend on each other, so the buttons can be tapped before the
        // member-id reply has been handled.
        friendService.fetchRecommendFriendMemberId(this, getCurrentUser().getKey(), new RecommendFriendHandler(this));
        loadRecommendedFriends();
    }

    void loadRecommendedFriends() {
        friendService.fetchRecommendFriends(this, getCurrentUser().getKey(), new AddFriendResponseHandler(this));
    }

    /**
     * Redraws the list from the adapter's current data and sends no request.
     */
    final void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Click({R.id.ib_back, R.id.rl_add_phone, R.id.rl_add_wb})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_add_phone:
                // memberId is read at tap time, so a tap that comes early passes the initial empty
                // value.
                PhoneFriendActivity_.intent(this).extra("member_id", memberId).start();
                break;
            case R.id.rl_add_wb:
                SinaFriendActivity_.intent(this).extra("member_id", memberId).start();
                break;
        }
    }
}
