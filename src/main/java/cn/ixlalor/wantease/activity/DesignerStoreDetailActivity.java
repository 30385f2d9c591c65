/*
 * Shows a store's details and a paged grid of its goods, with pull-down refresh and load-more when
 * scrolled to the bottom. afterViews creates the API client and the goods list, wires the grid and
 * scroll listeners, and requests the store details. From there the response, refresh and load-more
 * handlers drive refresh, loadGoods and refreshAdapter through the shared page, lastPage and
 * refreshing fields. Each request carries the current user's key and the storeId extra.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsAdapter;
import cn.ixlalor.wantease.c.SearchApi;
import cn.ixlalor.wantease.api.StoreApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.DesignerStore;
import cn.ixlalor.wantease.entity.Goods;
import cn.ixlalor.wantease.entity.StoreGoods;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 特色店铺
 */
@EActivity(R.layout.activity_designer_store_detail)
public class DesignerStoreDetailActivity extends BaseActivity {


    @Extra
    String storeId;
    /**
     * 商品列表数据
     */
    List<Goods> goods;
    StoreGoods storeGoods;
    /**
     * 设计师头像
     */
    @ViewById
    SimpleDraweeView designerAvatar;
    /**
     * 店铺名
     */
    @ViewById
    TextView storeName;
    /**
     * 关注
     */
    @ViewById
    TextView storeCollect;
    /**
     * 商品计数
     */
    @ViewById
    TextView goodsCount;

    /**
     * 标题
     */
    @ViewById
    TextView titleView;

    /**
     * 商品列表
     */
    @ViewById
    MyGridView goodsGrid;

    /**
     * 刷新控件
     */
    @ViewById
    PullToRefreshScrollView scrollView;

    DesignerStore store;

    /**
     * 网络请求
     */
    private SearchApi goodsService;

    /**
     * 商品列表适配器
     */
    private GoodsAdapter adapter;

    /**
     * 分页逻辑相关
     */
    int page = 1;
    boolean storeLoaded = false;
    boolean goodsLoaded = false;
    boolean lastPage = false;
    /**
     * Cleared by loadGoods when there is no further page to fetch.
     */
    boolean refreshing = false;


    @AfterViews
    void afterViews() {

        // The client has to exist before loadStore runs at the end of this method, since loadStore
        // calls it directly.
        goodsService = new StoreApiImpl();
        goods = new ArrayList<Goods>();

        // 设置listener
        setListeners();
        // 加载店铺信息
        loadStore();
    }

    private void setListeners() {

        goodsGrid.setOnItemClickListener(new DesignerStoreGoodsClickListener(this));
        // 下拉刷新和滑到底部加载更多
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new DesignerStoreRefreshListener(this));
        scrollView.setOnScrollToBottom(new DesignerStoreLoadMoreListener(this));


    }

    /**
     * 刷新商品列表
     */
    final void refresh() {

        // A null list means afterViews has not run yet; otherwise the list is cleared in place and
        // paging restarts at page 1 with lastPage reset, so the next loadGoods asks for the first
        // page again.
        if (goods == null) {
            goods = new ArrayList<Goods>();
        } else {
            goods.clear();
            lastPage = false;
            page = 1;
        }
        loadGoods();
    }

    @Click(R.id.ib_back)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Sends page along with storeId; on the first call from afterViews page is still 1.
     */
    private void loadStore() {
        // 加载店铺信息
        goodsService.fetchStoreDetail(this, getCurrentUser().getKey(), storeId, page, new DesignerStoreDetailResponseHandler(this));
    }

    /**
     * 商品列表的网络请求
     */
    final void loadGoods() {

        // Once lastPage is set no request is made: the refresh indicator is stopped after a 500 ms
        // delay, a no-more toast is shown and refreshing is cleared.
        if (lastPage) {
            Handler handler = new Handler();
            handler.postDelayed(new DesignerStoreStopRefreshTask(this), 500);
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            refreshing = false;
            return;
        }

        // 加载特色商品
        goodsService.fetchStoreGoods(this, getCurrentUser().getKey(), storeId, page, new DesignerStoreGoodsResponseHandler(this));
    }

    /**
     * 刷新adapter
     */
    final void refreshAdapter() {

        // The adapter is built once around the goods list and attached to the grid; later calls
        // only notify it, and refresh clears goods in place instead of assigning a new list.
        if (adapter == null) {
            adapter = new GoodsAdapter(this, R.layout.gv_special_goods_item, goods);
            goodsGrid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
