/*
 * Shows one goods class inside a pull-to-refresh scroll view: a horizontal list of its subclasses,
 * a horizontal list built from hotSellGoods and a paged grid built from gridGoods. afterViews
 * creates the three lists, wires the listeners, sets the title from extraGcName and requests the
 * subclasses of extraGcId. The reply goes to a handler object that holds this activity. An
 * Event.ReFreshTwoGoods from EventBus stores its class id in goodsClassId and calls refreshData.
 * refreshData empties both goods lists, resets paging and sends two goods-list requests for that
 * id. pageNo, hasNoMore and isLoadingMore carry the paging state between these calls.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsClassRecyclerAdapter;
import cn.ixlalor.wantease.adapter.GoodsGridAdapter;
import cn.ixlalor.wantease.adapter.HotGoodsAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.BuyGift;
import cn.ixlalor.wantease.entity.BuyGiftL;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.GoodsClassEn;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.c.UserApi;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 商品类型界面
 *
 */
@EActivity(R.layout.activity_goods_class)
public class GoodsClassActivity extends BaseActivity {
    /**
     * The mall API client; created in afterViews, so it is null
     * until the views are bound.
     */
    private UserApi mallService;
    @ViewById
    TextView titleView;

    @ViewById
    RecyclerView goodsClassRecycler;
    /**
     * Passed to the adapter that initGoodsClassList builds for the horizontal subclass list.
     */
    List<GoodsClassL> goodsClassList;
    GoodsClassEn goodsClassEntity;

    @ViewById
    RecyclerView hotSellRecycler;
    ArrayList<BuyGiftL> hotSellGoods;
    BuyGift hotBuyGift;

    @ViewById
    MyGridView goodsGrid;
    List<BuyGiftL> gridGoods;
    BuyGift buyGift;
    private GoodsGridAdapter gridAdapter;

    @ViewById
    PullToRefreshScrollView scrollView;

    @Extra
    String extraGcId;
    @Extra
    String extraGcName;

    /**
     * Class id used for goods requests and for the search screen. afterViews never assigns it, so
     * it stays null until an Event.ReFreshTwoGoods sets it.
     */
    String goodsClassId;

    boolean goodsClassLoaded = false;
    boolean hotSellLoaded = false;
    /**
     * Page sent by loadMoreGoods. It starts at 1, and refreshData puts it back to 1 when it clears
     * an existing grid list.
     */
    int pageNo = 1;
    boolean goodsLoaded = false;
    /**
     * While true, loadMoreGoods sends no request. refreshData clears it together with pageNo.
     */
    boolean hasNoMore = false;
    boolean isLoadingMore = false;

    @AfterViews
    void afterViews() {
        // Pairs with the unregister in onDestroy; onEventMainThread receives events only while
        // this registration holds.
        EventBus.getDefault().register(this);
        // Must be assigned before loadGoodsClass below, which calls through mallService.
        mallService = new MallApiImpl();

        // The lists are created before the listeners are attached and the first request is sent,
        // so nothing set up below meets a null list.
        goodsClassList = new ArrayList<>();
        hotSellGoods = new ArrayList<>();
        gridGoods = new ArrayList<>();

        initListeners();
        TextViewUtils.setTextSafely(titleView, extraGcName);
        loadGoodsClass();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // PULL_FROM_START allows only the pull-down gesture at the top. Reaching the bottom of the
        // view is handled by the scroll-to-bottom listener set on the next line.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new GoodsClassScrollRefreshListener(this));
        scrollView.setOnScrollToBottom(new GoodsClassLoadListener(this));
        //网格布局的逐条点击监听器
        goodsGrid.setOnItemClickListener(new GoodsClassItemClickListener(this));
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Both lists are normally built in afterViews; the null branches only cover an
        // event that comes before that.
        if (hotSellGoods == null) {
            hotSellGoods = new ArrayList<>();
        } else {
            hotSellGoods.clear();
        }

        if (gridGoods == null) {
            gridGoods = new ArrayList<>();
        } else {
            gridGoods.clear();
            // Paging is reset only in this branch. When the list has just been created, pageNo and
            // hasNoMore keep whatever values they already had.
            hasNoMore = false;
            pageNo = 1;
        }

        // Two requests go out for goodsClassId. loadGoods always asks for page 1, and
        // loadMoreGoods asks for pageNo unless hasNoMore is set.
        loadGoods();
        loadMoreGoods();
    }

    @Click({R.id.ib_back, R.id.cv_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            // Passes goodsClassId under the key gc_id_two. The search screen gets null if no
            // Event.ReFreshTwoGoods has arrived yet.
            case R.id.cv_search: {
                //跳转到搜索界面
                SearchClassGoodsActivity_
                        .intent(this)
                        .extra("gc_id_two", goodsClassId)
                        .start();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 加载商品类型
     */
    private void loadGoodsClass() {
        // Uses extraGcId from the launching intent, not goodsClassId.
        // GoodsClassListResponseHandler receives the reply along with a reference to this
        // activity.
        this.mallService.fetchGoodsSubclasses(this,
                extraGcId,
                new GoodsClassListResponseHandler(this));
    }

    /**
     * 初始化商品类型列表
     */
    final void initGoodsClassList() {
        ScrollLinearLayoutManager layoutManager =
                new ScrollLinearLayoutManager(this);
        // Horizontal, so the class list scrolls sideways inside the vertical scroll view.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsClassRecycler.setLayoutManager(layoutManager);

        // A new adapter is made on every call and replaces any earlier one on the recycler.
        GoodsClassRecyclerAdapter goodsClassAdapter =
                new GoodsClassRecyclerAdapter(this, goodsClassList);
        goodsClassRecycler.setAdapter(goodsClassAdapter);
    }

    /**
     * 加载商品
     */
    final void loadGoods() {
        // Sends a fixed page 1 and "1" as the fourth argument. loadMoreGoods sends pageNo and an
        // empty string in those places instead.
        this.mallService.fetchGoodsList(
                this,
                1,
                goodsClassId,
                "1",
                "",
                new GoodsClassGiftResponseHandler(this));
    }

    /**
     * 初始化热卖商品列表
     */
    final void initHotSellList() {
        ScrollLinearLayoutManager layoutManager =
                new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotSellRecycler.setLayoutManager(layoutManager);

        HotGoodsAdapter hotSellAdapter =
                new HotGoodsAdapter(this, hotSellGoods);
        hotSellRecycler.setAdapter(hotSellAdapter);
    }

    /**
     * 加载更多商品
     */
    final void loadMoreGoods() {
        // When hasNoMore is set, no request is sent. Instead, GoodsClassStopRefreshTask is posted
        // to run 500 ms later on a Handler bound to the calling thread's looper, a toast is shown
        // and isLoadingMore is cleared.
        if (hasNoMore) {
            new Handler().postDelayed(new GoodsClassStopRefreshTask(this),
                    500);

            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            isLoadingMore = false;
        } else {
            this.mallService.fetchGoodsList(
                    this,
                    pageNo,
                    goodsClassId,
                    "",
                    "",
                    new GoodsClassGoodsResponseHandler(this));
        }
    }

    /**
     * 刷新网格适配器
     */
    final void refreshGridAdapter() {
        // Only the first call builds the adapter over gridGoods and attaches it to the grid. Later
        // calls just call notifyDataSetChanged on that same adapter.
        if (null == gridAdapter) {
            gridAdapter = new GoodsGridAdapter(this,
                    R.layout.gv_special_goods_item, gridGoods);
            goodsGrid.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus delivers to this method on the main thread because of its onEventMainThread name,
     * so refreshData always runs on the UI thread.
     */
    public void onEventMainThread(Event.ReFreshTwoGoods goods) {
        goodsClassId = goods.getGc_id();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, EventBus keeps a reference to the destroyed activity and goes on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
