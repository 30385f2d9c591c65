/*
 * Shows the current user's fans in a list. Once views are bound, afterViews creates the member
 * service and an empty fans list, then sends the fetch request with the user's key and a response
 * handler that holds this activity. refreshAdapter puts the fans list on screen, and the back
 * button finishes the activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ConcernFriendAdapter2;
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

@EActivity(R.layout.activity_fans)
public class FansActivity extends BaseActivity {
    @ViewById
    ListView fansListView;

    CommentApi service;
    List<ConcernFriend> fans;
    ConcernFriendAdapter2 adapter;

    boolean fansLoaded;

    @AfterViews
    void afterViews() {
        service = new MemberApiImpl();
        fans = new ArrayList<>();
        loadFans();
    }

    private void loadFans() {
        service.fetchFans(this , getCurrentUser().getKey(), new FansResponseHandler(this));
    }

    /**
     * The first call builds the adapter over the fans list and sets it on the list view; later
     * calls only call notifyDataSetChanged, so a different list assigned to fans after that is not
     * passed to the adapter.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new ConcernFriendAdapter2(this, fans);
            fansListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Click(R.id.ib_back)
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

}
