/*
 * Friend list screen. afterViews asks friendService.fetchFriends for the current user's friends
 * with a FriendListHandler, and refreshList shows the friends list through a ConcernFriendAdapter.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ConcernFriendAdapter;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.ConcernFriend;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_friend)
public class FriendActivity extends BaseActivity {
    CommentApi friendService;
    @ViewById ListView friendList;
    List<ConcernFriend> friends;
    ConcernFriendAdapter adapter;
    boolean loaded;

    @AfterViews void afterViews(){
        friendService=new MemberApiImpl();
        // Each afterViews run creates a fresh, empty list, and refreshList hands this list to the
        // adapter.
        friends=new ArrayList<ConcernFriend>();
        loadFriends();
    }

    private void loadFriends(){
        friendService.fetchFriends(this, getCurrentUser().getKey(),new FriendListHandler(this));
    }

    final void refreshList(){
        // The first call creates the adapter over friends and attaches it to friendList; later
        // calls only notify the adapter of changes.
        if(adapter==null){
            adapter=new ConcernFriendAdapter(this,friends);
            friendList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }

    @Click(R.id.ib_back) void onClick(View v){
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
