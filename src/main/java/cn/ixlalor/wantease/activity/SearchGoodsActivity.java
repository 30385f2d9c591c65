/*
 * Shows the goods that match the keyword extra in a grid, fetching them a page at a time through
 * the shop API. The activity owns the result list, the page counter and the loading flags, and
 * SearchGoodsResponseHandler writes to them directly as each response arrives. afterViews binds
 * the adapter to the shared list, hands pull and scroll-to-bottom events to listener objects and
 * schedules the first load. reload resets paging before it loads again.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.SearchGoodsAdapter;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.entity.entities.SearchGoodsList;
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 搜索商品: the goods that match keyword, a page at a time as the list scrolls to its end.
 */
@EActivity(R.layout.activity_search_goods)
public class SearchGoodsActivity extends BaseActivity {

    @ViewById(R.id.pull_refresh_goods)
    PullToRefreshScrollView refreshView;
    @ViewById(R.id.rl_no_brand)
    RelativeLayout backContainer;
    @ViewById(R.id.gv_search_goods)
    MyGridView gridView;

    @Extra("keyword")
    String keyword = "";

    private ShopApi goodsService;
    private SearchGoodsAdapter adapter;
    /**
     * The adapter and the response handler both hold this same list, so it must only be cleared or
     * appended to, never replaced.
     */
    List<SearchGoodsList> goodsList = new ArrayList<SearchGoodsList>();
    /**
     * Next page to request. The response handler increments it only when the server reports more
     * pages, so after page 1 with hasmore true the next load asks for page 2.
     */
    int page = 1;
    boolean loading = false;
    boolean goodsLoaded = false;
    /**
     * While this is true, loadGoods sends no request. Only reload clears it.
     */
    boolean noMore = false;

    @AfterViews
    void afterViews() {
        goodsService = new MicroApiImpl();
        adapter = new SearchGoodsAdapter(this, goodsList);
        gridView.setAdapter(adapter);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new SearchGoodsRefreshListener(this));
        refreshView.setOnScrollToBottom(new SearchGoodsScrollListener(this));
        // the first page loads once the screen has settled
        new Handler().postDelayed(new SearchGoodsDelayedTask(this), 500);
    }

    @Click(R.id.ll_back)
    void onViewClick(View view) {
        finish();
    }

    /**
     * Starts again from the first page.
     */
    @UiThread
    void reload() {
        page = 1;
        noMore = false;
        goodsList.clear();
        refreshAdapter();
        loadGoods();
    }

    void loadGoods() {
        // No request runs in this branch, so no handler onFinish will close the refresh indicator.
        // The delayed task is posted to end it instead.
        if (noMore) {
            new Handler().postDelayed(new SearchGoodsRefreshCompleteTask(this), 500);
            ToastUtils.showShort(getString(R.string.text_no_more));
        } else {
            goodsService.searchGoods(this, keyword, page, new SearchGoodsResponseHandler(this));
        }
    }

    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
