/*
 * Shows a paged grid of goods from one class, gc_id_two, filtered by a keyword typed into the
 * search box. afterViews wires the pull-to-refresh, bottom-scroll, item-tap and editor-action
 * listeners and loads page 1 with an empty keyword. search and reload restart from page 1, and
 * loadGoods either requests the current page or, once noMoreData is set, shows a no-more toast.
 * Results land in buyGifts, which the single adapter created by refreshAdapter displays.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsGridAdapter;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.UserApi;
import cn.ixlalor.wantease.entity.BuyGift;
import cn.ixlalor.wantease.entity.BuyGiftL;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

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
 * 分类内搜索: goods of the class gc_id_two that match a keyword.
 */
@EActivity(R.layout.activity_search_class_goods)
public class SearchClassGoodsActivity extends BaseActivity {

    @ViewById(R.id.et_search)
    EditText searchInput;
    @ViewById(R.id.pull_refresh_goods)
    PullToRefreshScrollView refreshView;
    @ViewById(R.id.gv_search_goods)
    MyGridView goodsGrid;

    @Extra("gc_id_two")
    String gcId = "";

    private UserApi goodsService;
    private GoodsGridAdapter adapter;
    BuyGift buyGift;
    /**
     * The one list the adapter is built on; it is cleared in place and never replaced here, so
     * notifyDataSetChanged sees updates.
     */
    List<BuyGiftL> buyGifts = new ArrayList<BuyGiftL>();
    String keyword = "";
    /**
     * Page requested by loadGoods; it starts at 1 and reload sets it back to 1.
     */
    int page = 1;
    boolean goodsLoaded = false;
    boolean pageLoading = false;
    boolean noMoreData = false;

    @AfterViews
    void afterViews() {
        goodsService = new MallApiImpl();
        // Only pulling from the top refreshes; paging is driven by the scroll-to-bottom listener
        // instead.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new SearchClassGoodsRefreshListener(this));
        refreshView.setOnScrollToBottom(new SearchClassGoodsScrollListener(this));
        goodsGrid.setOnItemClickListener(new SearchClassGoodsItemClickListener(this));
        searchInput.setOnEditorActionListener(new SearchClassGoodsEditorActionListener(this));
        loadGoods(keyword);
    }

    @Click({R.id.ib_back, R.id.tv_search})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    void search() {
        keyword = searchInput.getText().toString().trim();
        reload();
    }

    /**
     * Starts again from the first page with the current keyword.
     */
    void reload() {
        page = 1;
        noMoreData = false;
        // Clearing before refreshAdapter empties the grid at once instead of showing the old
        // results until the reply arrives.
        buyGifts.clear();
        refreshAdapter();
        loadGoods(keyword);
    }

    void loadGoods(String keyword) {
        if (noMoreData) {
            // Past the last page no request is made; the delayed task runs 500 ms later, and
            // pageLoading is cleared so another load can start.
            new Handler().postDelayed(new SearchClassGoodsRefreshTask(this), 500);
            ToastUtils.showShort(getString(R.string.text_no_more));
            pageLoading = false;
        } else {
            goodsService.searchClassGoods(this, page, gcId, getCurrentUser().getKey(), keyword,
                    new SearchClassGoodsResponseHandler(this));
        }
    }

    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new GoodsGridAdapter(this, R.layout.gv_special_goods_item, buyGifts);
            goodsGrid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
