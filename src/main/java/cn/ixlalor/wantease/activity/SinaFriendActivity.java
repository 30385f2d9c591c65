/*
 * Shows friends from the current member's SHARE_MEDIA.SINA account. afterViews creates the API
 * client and the two lists, then starts OAuth verification through UMShareAPI; the authorization
 * result comes back through onActivityResult, which must pass it on to shareApi. loadFriends sends
 * every umFriends id to syncSinaFriends. removeExistingFriends drops umFriends entries whose fid
 * equals a friendship's member_sinaopenid, and updateAdapter shows umFriends in friendListView.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.SinaFriendAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.FriendShip;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.view.UMFriendListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sina_friend)
public class SinaFriendActivity extends BaseActivity {

    private static final String TAG = "SinaFriendActivity";
    UMShareAPI shareApi = null;
    @ViewById
    ListView friendListView;
    @ViewById
    ListView otherFriendListView;

    private SHARE_MEDIA shareMedia = SHARE_MEDIA.SINA;
    private UMAuthListener authListener = new SinaAuthListener2(this);

    SinaFriendAdapter friendAdapter;
    List<UMFriend> umFriends;
    OrderApi api;

    @Extra
    String memberId;


    UMFriendListener friendListener = new SinaFriendListener(this);

    List<FriendShip> friendShips;

    @AfterViews
    void afterViews() {
        api = new RemoteApiImpl();
        shareApi = UMShareAPI.get(this);
        umFriends = new ArrayList<>();
        friendShips = new ArrayList<>();
        // Both lists exist before the verification starts, so they are non-null for any code that
        // runs after it.
        shareApi.doOauthVerify(this, shareMedia, authListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so UMShareAPI can finish the authorization begun by doOauthVerify in
        // afterViews.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    void updateAdapter() {
        // The adapter is built once over umFriends and memberId. Later calls only notify it, so
        // changes must be made inside that same list.
        if (friendAdapter == null) {
            friendAdapter = new SinaFriendAdapter(this, umFriends, memberId);
            friendListView.setAdapter(friendAdapter);
        } else {
            friendAdapter.notifyDataSetChanged();
        }
    }

    @Click(R.id.ib_back)
    void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    boolean friendshipsLoaded;

    final void loadFriends() {
        // Needs a current user and the api set up in afterViews. The handler is given this
        // activity.
        api.syncSinaFriends(this, getCurrentUser().getKey(), joinFriendIds(), new SinaFriendShipHandler(this));
    }

    // Comma-separated ids of all loaded friends
    private String joinFriendIds() {
        // For fids a, b and c the loop builds "a,b,c," and the last comma is cut, giving "a,b,c".
        // With no friends nothing is appended and nothing is cut.
        StringBuilder ids = new StringBuilder();
        for (UMFriend f : umFriends) {
            ids.append(f.getFid()).append(",");
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    final void removeExistingFriends() {
        // Removes in place. i-- makes the element shifted into slot i get checked next: in [A, B,
        // C] with B matched, i drops to 0 and then 1 tests C. break stops at the first matching
        // friendship, and every fid must be non-null for equals to be called.
        for (int i = 0; i < umFriends.size(); i++) {
            for (int j = 0; j < friendShips.size(); j++) {
                if (umFriends.get(i).getFid().equals(friendShips.get(j).getMember_sinaopenid())) {
                    umFriends.remove(i);
                    i--;
                    break;
                }
            }
        }
    }
}
