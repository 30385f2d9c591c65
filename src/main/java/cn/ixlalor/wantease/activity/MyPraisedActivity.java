/*
 * Shows the current user's liked items in a pull-to-refresh list that only pulls from the end,
 * fetching one page per pull. loadLikes and its callback share page and hasMore. A successful page
 * with hasmore set advances page; otherwise hasMore turns false and later pulls only show a toast.
 * Each page's items are appended to likes, the same list the adapter holds, so
 * notifyDataSetChanged is enough to show them.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.MyLikeZanAdapter;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.entity.MyLikeZan;
import cn.ixlalor.wantease.response.MyLikeZanResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

/**
 * 我赞过的: the moments I liked, grouped by day; pulling up loads the next page.
 */
@EActivity(R.layout.activity_my_praised)
public class MyPraisedActivity extends BaseActivity {

    @ViewById(R.id.lv_my_praised)
    PullToRefreshListView listView;

    private CommentApi likeService;
    private MyLikeZanAdapter adapter;
    /**
     * The adapter holds this exact list, so it must be changed in place and never reassigned.
     */
    private List<MyLikeZan> likes = new ArrayList<MyLikeZan>();
    /**
     * The page number that the next request will ask for; it starts at 1.
     */
    private int page = 1;
    private boolean hasMore = true;

    @AfterViews
    void afterViews() {
        likeService = new MemberApiImpl();
        adapter = new MyLikeZanAdapter(this, R.layout.lv_my_like_zan_item, likes);
        listView.setAdapter(adapter);
        // Only pulling up at the end of the list fires onRefresh, so every pull means "next page",
        // never "reload".
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadLikes();
            }
        });
        // The first page is loaded straight away; later pages come only from pulls.
        loadLikes();
    }

    private void loadLikes() {
        if (!hasMore) {
            ToastUtils.showShort(getString(R.string.text_no_more));
            // Ends the pull indicator here too, since no request runs on this path to end it.
            listView.onRefreshComplete();
            return;
        }
        likeService.fetchMyLikes(this, getCurrentUser().getKey(), page, new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    MyLikeZanResponse response = JsonUtils.fromJson(content, MyLikeZanResponse.class);
                    // A 200 code with null data changes nothing. A 400 code shows a toast. Other
                    // codes are silent, and parse errors are printed and swallowed.
                    if (response.getCode() == 200 && response.getDatas() != null) {
                        // Example: page 1 comes back with hasmore true, so page becomes 2 for the
                        // next pull. If hasmore is false, page stays and the next pull stops at
                        // the hasMore check.
                        if (response.isHasmore()) {
                            page++;
                        } else {
                            hasMore = false;
                        }
                        likes.addAll(response.getDatas());
                        adapter.notifyDataSetChanged();
                    } else if (response.getCode() == 400) {
                        ToastUtils.showShort(getString(R.string.data_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                BaseActivity.handleError(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull indicator once the request ends.
                listView.onRefreshComplete();
            }
        });
    }

    @Click(R.id.ll_back)
    void onBackClick(View view) {
        finish();
    }
}
