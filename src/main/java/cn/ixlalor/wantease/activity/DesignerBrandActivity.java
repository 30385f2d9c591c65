/*
 * Pull-to-refresh list of StoreHome entries. afterViews creates three API clients, registers on
 * the EventBus, starts a load through reload and then attaches the refresh and scroll listeners.
 * reload empties the shared stores list and chooses the source by sourceType: 0 fetches the
 * current user's store list and 1 searches by designerId. Both requests ask for nextPage and send
 * replies to page handlers. refreshAdapter builds the adapter on first use and afterwards only
 * notifies it. A BrandStoreAdd event from the bus sends a follow request for that store.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.StoreHomeAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.DesignerHome;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.SearchApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.service.impl.SearchApiImpl;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_designer_brand)
public class DesignerBrandActivity extends BaseActivity {
    @ViewById
    PullToRefreshListView listView;
    @ViewById
    RelativeLayout emptyLayout;

    StoreHomeAdapter adapter;

    /**
     * Read by reload: 0 loads stores for the current user and 1 searches by designerId. Any other
     * value loads nothing.
     */
    @Extra
    int sourceType = 0;

    @Extra
    String designerId = "";

    boolean storeAdded;
    boolean storeRemoved;
    boolean dirty;
    boolean loadingMore = false;
    /**
     * While true, loadStores only shows a toast and loadDesigners only posts
     * DesignerBrandStopRefreshTask. Only a reload on an existing list clears it.
     */
    boolean noMore = false;

    // 当前请求的页码
    int nextPage = 1;
    int currentPage = 1;
    List<StoreHome> stores;
    SearchApi storeService;
    ShopApi designerService;
    OrderApi brandService;

    @AfterViews
    void afterViews() {
        designerService = new MicroApiImpl();
        brandService = new RemoteApiImpl();
        storeService = new SearchApiImpl();
        EventBus.getDefault().register(this);
        reload();
        setupList();
    }

    private void setupList() {
        // Allows pulling from the top of the list only.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new DesignerBrandRefreshListener(this));
        listView.setOnScrollListener(new DesignerBrandScrollListener(this));
    }

    @Click( {R.id.ib_back})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Sets loadingMore before the request goes out. The user key comes from getCurrentUser, so a
     * signed-in user is needed.
     */
    final void loadStores() {
        if (noMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            loadingMore = true;
            storeService.fetchStoreList(this, getCurrentUser().getKey(), nextPage, new DesignerBrandPageHandler(this));
        }
    }

    final void loadDesigners() {
        if (noMore) {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread. The stop task runs 500 ms later.
            new Handler().postDelayed(new DesignerBrandStopRefreshTask(this), 500);
        } else {
            loadingMore = true;
            designerService.searchStoreList(this, designerId, nextPage, new DesignerBrandSearchHandler(this));
        }
    }

    /**
     * The adapter keeps the same stores list instance, so changing that list and calling this
     * method updates the rows without building a new adapter.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new StoreHomeAdapter(this, R.layout.lv_pro_brand_item, stores, listView);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The first call only creates the list, because the paging fields already start at 1 and
     * noMore at false. Later calls clear the existing list instead of replacing it, so the adapter
     * still points at the same list.
     */
    @UiThread
    void reload() {
        if (stores == null) {
            stores = new ArrayList<>();
        } else {
            stores.clear();
            noMore = false;
            nextPage = 1;
            currentPage = 1;
        }
        if (sourceType == 0) {
            loadStores();
        } else if (sourceType == 1) {
            loadDesigners();
        }
    }

    public void onEventMainThread(Event.BrandStoreAdd event) {
        addBrandStore(event, null);
    }

    public void onEventMainThread(Event.StoreDel event) {

    }

    /**
     * Integer.valueOf throws NumberFormatException when store_id is not an integer string, so the
     * follow request is never sent in that case.
     */
    private void addBrandStore(Event.BrandStoreAdd event, DesignerHome designer) {
        int id = Integer.valueOf(event.getStore_id());
        brandService.followStore(this, id, getCurrentUser().getKey(), new BrandStoreAddHandler(this, event));
    }

    /**
     * Sends an unfollow request for the same store id as the follow path. BrandStoreRemoveHandler
     * receives the reply together with the originating event.
     */
    final void removeBrandStore(Event.BrandStoreAdd event, DesignerHome designer) {
        int id = Integer.valueOf(event.getStore_id());
        brandService.unfollowStore(this, id, getCurrentUser().getKey(), new BrandStoreRemoveHandler(this, event));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in afterViews, or the bus keeps the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
