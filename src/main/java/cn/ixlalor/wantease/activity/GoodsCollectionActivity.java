/*
 * Shows the current user's favourite goods in a pull-to-refresh list and removes an entry when an
 * Event.GoodsDel arrives over EventBus. afterViews creates one API client for reading favourites
 * and one for deleting, schedules GoodsCollectionStartRefreshTask for 500 ms later, attaches the
 * listeners and registers for events. refreshData empties favGoodsList, resets paging and attaches
 * or notifies the adapter. It then calls loadCollect, which requests page pageNo with the user's
 * key unless isLoadingMore is set. Replies go to handler objects that hold this activity.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.FavGoodsAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.entity.GoodsCollect;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 商品收藏Activity
 *
 */
@EActivity(R.layout.activity_goods_collection)
public class GoodsCollectionActivity extends BaseActivity {
    @ViewById
    PullToRefreshListView listView;
    private CommentApi collectService;
    private OrderApi deleteService;

    GoodsCollect goodsCollect;

    List<FavGoodsCollect> favGoodsList;
    FavGoodsAdapter collectAdapter;
    boolean isLoadingMore = false;
    boolean isLoadingCollect = false;
    boolean goodsDeleted = false;
    /**
     * Page sent by loadCollect. refreshData puts it back to 1 when it clears an existing list.
     */
    int pageNo = 1;

    @AfterViews
    void afterViews() {
        this.collectService = new MemberApiImpl();
        this.deleteService = new RemoteApiImpl();
        // Posted to the calling thread's looper, so the task runs only after afterViews has
        // returned, by which time the listeners and the EventBus registration are in place.
        new Handler().postDelayed(new GoodsCollectionStartRefreshTask(this),
                500);
        initListeners();
        EventBus.getDefault().register(this);
    }

    @Click({R.id.ib_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        //设置刷新监听
        listView.setOnRefreshListener(new GoodsCollectionRefreshListener(this));
        //设置item的点击监听
        listView.setOnItemClickListener(new GoodsCollectionItemClickListener(this));
    }

    /**
     * 加载收藏
     */
    final void loadCollect() {
        // While isLoadingMore is set, no request is sent. GoodsCollectionStopRefreshTask runs
        // after 500 ms and the text_no_more_collect message is shown, and the flag is left as it
        // is.
        if (isLoadingMore) {
            new Handler().postDelayed(new GoodsCollectionStopRefreshTask(this),
                    500);
            ToastUtils.showShort(getString(R.string.text_no_more_collect));
        } else {
            this.collectService.fetchFavoriteGoods(
                    this,
                    getCurrentUser().getKey(),
                    pageNo,
                    new GoodsCollectionResponseHandler(this));
        }
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        if (favGoodsList == null) {
            favGoodsList = new ArrayList<>();
        } else {
            favGoodsList.clear();
            pageNo = 1;
            isLoadingMore = false;
        }

        // initAdapter runs first, so the list view has an adapter over favGoodsList before any
        // request is sent.
        initAdapter();
        loadCollect();
    }

    /**
     * 初始化收藏商品适配器
     */
    private void initAdapter() {
        // The first call creates the adapter over favGoodsList and sets it on the list view. Later
        // calls only call notifyDataSetChanged.
        if (collectAdapter == null) {
            collectAdapter = new FavGoodsAdapter(this,
                    R.layout.lv_goods_collect_item, favGoodsList);
            listView.setAdapter(collectAdapter);
        } else {
            collectAdapter.notifyDataSetChanged();
        }
    }
    public void onEventMainThread(Event.GoodsDel goods) {
        deleteGoods(goods);
    }
    /**
     * 删除商品
     */
    private void deleteGoods(Event.GoodsDel goods) {
        // Parses the event's string id; for example, "42" gives 42. An id that is not a decimal
        // int throws NumberFormatException and no delete request is sent. The event itself goes to
        // the delete handler along with this activity.
        int goods_id = Integer.valueOf(goods.getGoods_id());
        //调用删除方法
        this.deleteService.deleteFavoriteGoods(
                this,
                goods_id,
                getCurrentUser().getKey(),
                new GoodsCollectionDeleteResponseHandler(this, goods));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in afterViews. Without it, EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
