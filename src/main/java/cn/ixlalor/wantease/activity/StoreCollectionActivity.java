/*
 * Lists the current member's favourite stores in a pull-to-refresh list, one page per request.
 * afterViews schedules a first reload 500 ms later, attaches the refresh listener and registers
 * with EventBus. reloadCollects empties collects and resets paging, then loadNextPage asks
 * fetchFavoriteStores for currentPage unless noMoreData is set. Each Event.StoreDel posted on the
 * bus leads to unfollowStore for that store, with StoreCollectionDeleteHandler given the event.
 * Tapping a row opens StoreDetailActivity_ for that store.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.FavStoreCollectAdapter;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavStoreCollect;
import cn.ixlalor.wantease.entity.StoreCollect;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_store_collection)
public class StoreCollectionActivity extends BaseActivity {
    @ViewById
    PullToRefreshListView refreshListView;

    private CommentApi collectService;

    private OrderApi api;

    FavStoreCollectAdapter collectAdapter;

    List<FavStoreCollect> collects;

    StoreCollect storeCollect;


    boolean refreshing = false;

    boolean storeDeleted = false;

    int currentPage = 1;

    boolean noMoreData = false;

    @AfterViews
    void afterViews() {
        collectService = new MemberApiImpl();
        api = new RemoteApiImpl();
        // The first load waits 500 ms on a Handler of the current thread. The refresh listener and
        // bus registration happen right away.
        new Handler().postDelayed(new StoreCollectionRefreshRunnable(this), 500);
        bindRefreshListener();
        EventBus.getDefault().register(this);
    }


    private void bindRefreshListener() {
        refreshListView.setOnRefreshListener(new StoreCollectionRefreshListener(this));
    }


    final void reloadCollects() {
        // The first call creates the list and relies on the field defaults of page 1 and
        // noMoreData false. Later calls clear it in place and reset paging, so the adapter keeps
        // the same list.
        if (collects == null) {
            collects = new ArrayList<>();
        } else {
            collects.clear();
            currentPage = 1;
            noMoreData = false;
        }
        // The emptied list is shown before the request goes out.
        updateAdapter();
        loadNextPage();
    }

    private void updateAdapter() {
        if (collectAdapter == null) {
            collectAdapter = new FavStoreCollectAdapter(this, R.layout.lv_store_collect_item, collects);
            refreshListView.setAdapter(collectAdapter);
        } else {
            collectAdapter.notifyDataSetChanged();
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

    @ItemClick(R.id.lv_store_collect)
    void onItemClick(int position) {
        // position is one ahead of collects, so position 1 opens collects.get(0).
        StoreDetailActivity_.intent(this)
                .extra("store_id", collects.get(position - 1).getStore_id())
                .start();
    }

    final void loadNextPage() {
        // When no more pages exist, no request is made. StoreCollectionStopRefreshRunnable runs
        // after 500 ms and a toast is shown.
        if (noMoreData) {
            new Handler().postDelayed(new StoreCollectionStopRefreshRunnable(this), 500);
            ToastUtils.showShort(getString(R.string.text_no_more_collect));
        } else {
            // currentPage is sent as it stands. This method never advances it.
            collectService.fetchFavoriteStores(this, getCurrentUser().getKey(), currentPage, new StoreCollectionListHandler(this));
        }
    }

    /**
     * EventBus calls this on the main thread for each posted Event.StoreDel while the activity is
     * registered.
     */
    public void onEventMainThread(Event.StoreDel del) {
        removeCollectedStore(del);
    }

    private void removeCollectedStore(Event.StoreDel del) {
        // Integer.valueOf throws NumberFormatException for a store id that isn't a decimal
        // integer.
        int store_id = Integer.valueOf(del.getStore_id());
        api.unfollowStore(this, store_id, getCurrentUser().getKey(), new StoreCollectionDeleteHandler(this, del));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static boolean loading = false;
}
