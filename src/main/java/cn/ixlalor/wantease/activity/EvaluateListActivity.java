/*
 * Shows evaluations of one product on three swipeable tabs: good, center and bad. Each tab has its
 * own pull-to-refresh list, backing item list, adapter, page counter and no-more flag. setupPages
 * inflates the three pages and starts a load for each. `loadPage` sends a request whose handler is
 * told the tab index. The refresh methods switch a tab between its list and its empty view. Tab
 * clicks and page swipes go to listener objects holding this activity. `selectCurrentTab` makes
 * the tab colours and the pager follow `currentTab`.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsEvaluateAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.GoodsEval;
import cn.ixlalor.wantease.entity.GoodsEvaluate;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_evaluatelist)
public class EvaluateListActivity extends BaseActivity {
    /**
     * Filled from the launch extra. Java's default of 0 applies when it is absent.
     */
    @Extra
    int goodsId;

    @ViewById
    TextView goodTab;
    @ViewById
    TextView centerTab;
    @ViewById
    TextView badTab;
    @ViewById
    ViewPager viewPager;

    private TextView titleView;
    private RelativeLayout tabContainer;

    /**
     * Tab index 0, 1 or 2 for good, center or bad. This is the same order as the pages added to
     * pageViews and the cases in updateTabColors.
     */
    int currentTab = 0;
    private List<View> pageViews;
    private ViewPagerAdapter pagerAdapter;

    GoodsEval goodsEval;
    private RemoteApiImpl remoteApi;

    private GoodsEvaluateAdapter goodAdapter;
    private LinearLayout goodEmptyView;
    PullToRefreshListView goodListView;
    List<GoodsEvaluate> goodEvaluates;
    boolean pageAdded = false;
    boolean goodNoMore = false;
    /**
     * Page counters start at 1, and each reload method puts them back to 1.
     */
    int goodPage = 1;


    private GoodsEvaluateAdapter centerAdapter;
    private LinearLayout centerEmptyView;
    PullToRefreshListView centerListView;
    List<GoodsEvaluate> centerEvaluates;
    boolean centerNoMore = false;
    int centerPage = 1;

    private GoodsEvaluateAdapter badAdapter;
    private LinearLayout badEmptyView;
    PullToRefreshListView badListView;
    List<GoodsEvaluate> badEvaluates;
    boolean badNoMore = false;
    int badPage = 1;

    @AfterViews
    void afterViews() {
        remoteApi = new RemoteApiImpl();

        // remoteApi must be set before setupPages, because setupPages issues the first requests
        // through loadPage.
        bindTabClicks();
        setupPages();
    }

    @Click(R.id.ib_back)
    void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * One listener object is shared by all three tabs. As a field initializer it already exists
     * when bindTabClicks runs.
     */
    private TextView.OnClickListener tabClickListener = new EvaluateListTabClickListener(this);

    private void bindTabClicks() {
        goodTab.setOnClickListener(tabClickListener);
        centerTab.setOnClickListener(tabClickListener);
        badTab.setOnClickListener(tabClickListener);
    }

    private void setupPages() {
        pageViews = new ArrayList<View>();

        LayoutInflater mInflater = LayoutInflater.from(this);
        // Pages are inflated without a parent and handed to ViewPagerAdapter. Mode BOTH allows
        // pulling from the top and from the bottom of each list.
        View page1 = mInflater.inflate(R.layout.vp_good_eva, null);
        goodEmptyView = (LinearLayout) page1.findViewById(R.id.ll_good_no_data);
        goodListView = (PullToRefreshListView) page1.findViewById(R.id.plv_good_eva);
        goodListView.setMode(PullToRefreshBase.Mode.BOTH);
        goodListView.setOnRefreshListener(new EvaluateListRefreshListener(this));
        pageViews.add(page1);

        LayoutInflater mInflater2 = LayoutInflater.from(this);
        View page2 = mInflater2.inflate(R.layout.vp_center_eva, null);
        centerEmptyView = (LinearLayout) page2.findViewById(R.id.ll_center_no_data);
        centerListView = (PullToRefreshListView) page2.findViewById(R.id.plv_center_eva);
        centerListView.setMode(PullToRefreshBase.Mode.BOTH);
        centerListView.setOnRefreshListener(new EvaluateListSecondRefreshListener(this));
        pageViews.add(page2);

        LayoutInflater mInflater3 = LayoutInflater.from(this);
        View page3 = mInflater3.inflate(R.layout.vp_bad_eva, null);
        badEmptyView = (LinearLayout) page3.findViewById(R.id.ll_bad_no_data);
        badListView = (PullToRefreshListView) page3.findViewById(R.id.plv_bad_eva);
        badListView.setMode(PullToRefreshBase.Mode.BOTH);
        badListView.setOnRefreshListener(new EvaluateListThirdRefreshListener(this));
        pageViews.add(page3);

        // The order of adds fixes the pager positions, so position 0 is good, 1 is center and 2 is
        // bad.
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new EvaluateListPageChangeListener(this));

        // On the first pass the item lists are still null, so each reload only creates its list,
        // keeping page 1 and noMore false. Three requests then start together.
        reloadGoodList();
        reloadCenterList();
        reloadBadList();

        viewPager.setCurrentItem(0);
    }

    /**
     * Colours are updated before the pager moves. setCurrentItem notifies the page change listener
     * only when the page actually changes.
     */
    final void selectCurrentTab() {
        updateTabColors(currentTab);
        viewPager.setCurrentItem(currentTab);
    }

    void updateTabColors(int tabId) {
        // All three tabs are first set to grey. A tabId outside 0 to 2 therefore leaves every tab
        // grey.
        goodTab.setTextColor(getResources().getColor(R.color.color_999999));
        centerTab.setTextColor(getResources().getColor(R.color.color_999999));
        badTab.setTextColor(getResources().getColor(R.color.color_999999));

        switch (tabId) {
            case 0:
                goodTab.setTextColor(getResources().getColor(R.color.color_000000));
                break;
            case 1:
                centerTab.setTextColor(getResources().getColor(R.color.color_000000));
                break;
            case 2:
                badTab.setTextColor(getResources().getColor(R.color.color_000000));
                break;
        }
    }

    /**
     * pageId defaults to 1, which is also what a tabId outside 0 to 2 requests.
     */
    final void loadPage(int tabId) {
        int pageId = 1;

        switch (tabId) {
            case 0:
                if (goodNoMore) {
                    // When a tab has no more pages, no request is made. A stop-refresh runnable is
                    // posted 500 ms later and the toast is shown at once.
                    new Handler().postDelayed(new EvaluateListStopRefreshRunnable(this), 500);
                    ToastUtils.showShort(getString(R.string.text_no_more));
                    return;
                }
                pageId = goodPage;
                break;

            case 1:
                if (centerNoMore) {
                    new Handler().postDelayed(new EvaluateListSecondStopRefreshRunnable(this), 500);
                    ToastUtils.showShort(getString(R.string.text_no_more));
                    return;
                }
                pageId = centerPage;
                break;

            case 2:
                if (badNoMore) {
                    new Handler().postDelayed(new EvaluateListThirdStopRefreshRunnable(this), 500);
                    ToastUtils.showShort(getString(R.string.text_no_more));
                    return;
                }
                pageId = badPage;
                break;
        }

        // The level sent is tabId + 1; for example, the center tab (1) requests level 2. The
        // handler also receives tabId so it can tell which tab the response belongs to.
        remoteApi.fetchGoodsEvaluations(this, goodsId, pageId, tabId + 1,
                new EvaluateListResponseHandler(this, tabId));
    }


    final void refreshGoodList() {
        // A non-empty list is shown with its adapter. The adapter is built once over
        // goodEvaluates, and later calls only notify it. An empty list shows the empty view
        // instead.
        if (goodEvaluates.size() > 0) {
            goodListView.setVisibility(View.VISIBLE);
            goodEmptyView.setVisibility(View.GONE);
            if (goodAdapter == null) {
                goodAdapter = new GoodsEvaluateAdapter(this, R.layout.lv_goods_eva_good_item, goodEvaluates);
                goodListView.setAdapter(goodAdapter);
            } else {
                goodAdapter.notifyDataSetChanged();
            }
        } else {
            goodListView.setVisibility(View.GONE);
            goodEmptyView.setVisibility(View.VISIBLE);
        }
    }

    final void refreshCenterList() {
        // Same rule as refreshGoodList, applied to the center tab's items and views.
        if (centerEvaluates.size() > 0) {
            centerListView.setVisibility(View.VISIBLE);
            centerEmptyView.setVisibility(View.GONE);
            if (centerAdapter == null) {
                centerAdapter = new GoodsEvaluateAdapter(this, R.layout.lv_goods_eva_good_item, centerEvaluates);
                centerListView.setAdapter(centerAdapter);
            } else {
                centerAdapter.notifyDataSetChanged();
            }
        } else {
            centerListView.setVisibility(View.GONE);
            centerEmptyView.setVisibility(View.VISIBLE);
        }
    }

    final void refreshBadList() {
        // Same rule as refreshGoodList, applied to the bad tab's items and views.
        if (badEvaluates.size() > 0) {
            badListView.setVisibility(View.VISIBLE);
            badEmptyView.setVisibility(View.GONE);
            if (badAdapter == null) {
                badAdapter = new GoodsEvaluateAdapter(this, R.layout.lv_goods_eva_good_item, badEvaluates);
                badListView.setAdapter(badAdapter);
            } else {
                badAdapter.notifyDataSetChanged();
            }
        } else {
            badListView.setVisibility(View.GONE);
            badEmptyView.setVisibility(View.VISIBLE);
        }
    }

    final void reloadGoodList() {
        // The first call creates the list. Later calls clear the same list object the adapter was
        // built with and reset paging. For example, after goodNoMore was set true, a reload clears
        // it and goodPage goes back to 1, so loadPage(0) requests page 1 instead of returning
        // early.
        if (goodEvaluates == null) {
            goodEvaluates = new ArrayList<GoodsEvaluate>();
        } else {
            goodEvaluates.clear();
            goodPage = 1;
            goodNoMore = false;
        }

        loadPage(0);
    }

    final void reloadCenterList() {
        // Same as reloadGoodList for the center tab, ending with a load of tab 1.
        if (centerEvaluates == null) {
            centerEvaluates = new ArrayList<GoodsEvaluate>();
        } else {
            centerEvaluates.clear();
            centerPage = 1;
            centerNoMore = false;
        }

        loadPage(1);
    }

    final void reloadBadList() {
        // Same as reloadGoodList for the bad tab, ending with a load of tab 2.
        if (badEvaluates == null) {
            badEvaluates = new ArrayList<GoodsEvaluate>();
        } else {
            badEvaluates.clear();
            badPage = 1;
            badNoMore = false;
        }

        loadPage(2);
    }
}
