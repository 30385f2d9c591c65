/*
 * Drives a two-page pager. Page 0 is a pull-to-refresh list of brand stores, and page 1 holds new
 * stores, a class grid and a paged list of makers filtered by the chosen class. afterViews builds
 * both pages, wires their listeners, highlights the current tab and posts a refresh task after 500
 * ms. The maker page's three requests start only the first time tab 1 is highlighted. Requests go
 * to the three service fields with handler objects that are given this fragment, and the refresh
 * methods create or notify each adapter. EventBus events follow a store or refresh the brand list.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.ShoppingCarActivity_;
import cn.ixlalor.wantease.adapter.DesignerHomeAdapter;
import cn.ixlalor.wantease.adapter.GoodsClassAdapter2;
import cn.ixlalor.wantease.adapter.StoreAdapter;
import cn.ixlalor.wantease.adapter.StoreHomeAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.SearchApi;
import cn.ixlalor.wantease.c.UserApi;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.api.StoreApiImpl;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.DesignerHome;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.GoodsClassEn;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.entity.NewCampedStore;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_photo)
public class PhotoFragment extends BaseFragment {

    @ViewById
    TextView brandTab;

    @ViewById
    TextView makerTab;

    @ViewById
    ImageView brandIcon;

    @ViewById
    ImageView makerIcon;

    @ViewById
    ViewPager viewPager;

    @ViewById
    TextView cartNumText;

    /**
     * Index of the selected tab, also used as the pager page: 0 is brand, 1 is maker; refreshTabs
     * applies it.
     */
    public int currentTab = 0;

    // 品牌总汇
    PullToRefreshListView brandListView;
    /**
     * brandStores holds the loaded brand rows and brandPage is the page number sent to
     * fetchStoreList; reloadBrands clears the rows and resets the page to 1.
     */
    List<StoreHome> brandStores;
    int brandPage = 1;
    StoreHomeAdapter brandAdapter;

    boolean makerLoaded = false;
    /**
     * When true, loadMakers only shows a toast instead of requesting; resetMakers clears it.
     */
    boolean noMore = false;
    private LinearLayout classShowLayout;
    ImageView classShowIcon;
    MyGridView classGrid;
    MyListView makerListView;
    private DesignerHomeAdapter makerAdapter;
    PullToRefreshScrollView refreshScrollView;
    RelativeLayout noDataLayout;
    private GoodsClassAdapter2 classAdapter;
    /**
     * The first eight entries of classList, rebuilt by buildClassGrid; its indices match
     * classList, which selectClass relies on.
     */
    private List<GoodsClassL> visibleClasses;
    GoodsClassEn goodsClassEntity;
    List<GoodsClassL> classList;
    List<DesignerHome> designerHomes;

    List<NewCampedStore> newStores;
    private StoreAdapter newStoreAdapter;
    private MyGridView newStoreGrid;

    private List<View> pageViews;  // 页面列表
    private ViewPagerAdapter pagerAdapter; // 适配器

    /**
     * brandService (StoreApiImpl) serves brand pages, camped stores and maker pages; storeService
     * (RemoteApiImpl) follows and unfollows stores; classService (MallApiImpl) loads goods
     * classes.
     */
    private SearchApi brandService;
    private OrderApi storeService;
    private UserApi classService;
    /**
     * lifecycle
     */

    @AfterViews
    void afterViews() {
        // The services and the four lists are created before setupPages wires the listeners and
        // before any request can call back into them.
        storeService = new RemoteApiImpl();
        brandService = new StoreApiImpl();
        classService = new MallApiImpl();
        brandStores = new ArrayList<>();
        newStores = new ArrayList<>();
        classList = new ArrayList<>();
        designerHomes = new ArrayList<>();
        // Pairs with the unregister in onDestroy; the onEventMainThread methods receive events
        // only after this.
        EventBus.getDefault().register(this);
        setupPages();
        refreshTabs();
        setupPullRefresh();
        // The first data load is delayed by 500 ms through a PhotoRefreshTask holding this
        // fragment.
        new Handler().postDelayed(new PhotoRefreshTask(this), 500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MineFragment.cartCount is a shared string: an empty value leaves the badge unchanged,
        // "3" shows it with 3 and "0" hides it; any non-empty value must parse as an integer.
        if (!MineFragment.cartCount.equals("")) {
            if (Integer.valueOf(MineFragment.cartCount) > 0) {
                cartNumText.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(cartNumText, MineFragment.cartCount);
            } else {
                cartNumText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * brand
     */
    private void setupPullRefresh() {
        // Only pulling down from the top of the brand list triggers PhotoListRefreshListener.
        brandListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        brandListView.setOnRefreshListener(new PhotoListRefreshListener(this));
    }

    /**
     * tabs
     */
    @Click({R.id.rl_shopping_car, R.id.tv_brand, R.id.tv_maker})
    void onTabClick(View view) {
        // The two tabs only change currentTab and reapply it; the cart opens the cart screen when
        // logged in, otherwise the re-login screen with backType 2.
        switch (view.getId()) {
            case R.id.tv_brand:
                currentTab = 0;
                refreshTabs();
                break;
            case R.id.tv_maker:
                currentTab = 1;
                refreshTabs();
                break;
            case R.id.rl_shopping_car:
                if (UserPrefs.isLoggedIn(getActivity()))
                    ShoppingCarActivity_.intent(getActivity()).start();
                else ReLoginActivity_.intent(getActivity()).
                        extra("backType", 2)
                        .start();
                break;

        }
    }

    public void refreshTabs() {
        // Highlighting runs first because it also starts the maker page's loads on the first
        // switch to tab 1.
        highlightTab(currentTab);

        viewPager.setCurrentItem(currentTab);


    }

    /**
     * The parameter shadows the field. Both tabs are greyed and their icons hidden, then only the
     * given tab is lit, so a value other than 0 or 1 leaves both unlit.
     */
    final void highlightTab(int currentTab) {
        brandTab.setTextColor(getResources().getColor(R.color.color_999999));
        makerTab.setTextColor(getResources().getColor(R.color.color_999999));

        brandIcon.setVisibility(View.INVISIBLE);
        makerIcon.setVisibility(View.INVISIBLE);

        switch (currentTab) {
            case 0:
                brandIcon.setVisibility(View.VISIBLE);
                brandTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 1:


                // classLoaded makes the camped-store, class and maker requests run once per
                // fragment instance, not on every switch to tab 1.
                if (!classLoaded) {

                    classLoaded = true;
                    loadBrandInfo();
                    loadClasses();
                    loadMakers();
                }
                makerIcon.setVisibility(View.VISIBLE);
                makerTab.setTextColor(getResources().getColor(R.color.color_ffffff));

                break;
        }
    }

    private void setupPages() {
        pageViews = new ArrayList<>();

        // page1 - brand
        View page1View = LayoutInflater.from(getContext()).inflate(R.layout.vp_trick_brand, null);
        // Pages are added in order, brand first and maker second, so their pager indices match the
        // values of currentTab.
        brandListView = (PullToRefreshListView) page1View.findViewById(R.id.prt_pro_brand);
        brandListView.setOnScrollListener(new PhotoListScrollListener(this));
        pageViews.add(page1View);


        View page2View = LayoutInflater.from(getContext()).inflate(R.layout.vp_trick_marker, null);
        newStoreGrid = (MyGridView) page2View.findViewById(R.id.gv_new_store);
        classGrid = (MyGridView) page2View.findViewById(R.id.gv_class);

        classShowLayout = (LinearLayout) page2View.findViewById(R.id.ll_class_show);
        classShowIcon = (ImageView) page2View.findViewById(R.id.iv_class_show);
        makerListView = (MyListView) page2View.findViewById(R.id.lv_maker_content);
        refreshScrollView = (PullToRefreshScrollView) page2View.findViewById(R.id.pull_refresh_scrollview);
        noDataLayout = (RelativeLayout) page2View.findViewById(R.id.rl_no_data);
        // tabClickListener is already set here because field initialisers run when the fragment is
        // constructed, before afterViews.
        classShowLayout.setOnClickListener(tabClickListener);

        // Pulling the maker scroll view down goes to PhotoScrollRefreshListener, and reaching its
        // bottom goes to PhotoLoadMoreListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new PhotoScrollRefreshListener(this));
        refreshScrollView.setOnScrollToBottom(new PhotoLoadMoreListener(this));
        classGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        pageViews.add(page2View);
        // setup adapter
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    private View.OnClickListener tabClickListener = new PhotoClassToggleListener(this);


    final void selectClass(int which) {
        // Every visible class is unchosen and only index which is chosen; its id is read from
        // classList at the same index, which is valid because visibleClasses is the head of
        // classList. Choosing 2 sets selectedClassId to the gc_id of classList.get(2) and restarts
        // the maker list; an index out of range chooses nothing and loads nothing.
        if (visibleClasses.size() > 0) {
            for (int i = 0; i < visibleClasses.size(); i++) {
                visibleClasses.get(i).setChoose(false);
                if (i == which) {
                    visibleClasses.get(i).setChoose(true);
                    selectedClassId = Integer.valueOf(classList.get(i).getGc_id());
                    resetMakers();
                }
            }
        }
        // The grid is redrawn even when no class was chosen.
        classAdapter.notifyDataSetChanged();
    }

    @UiThread
    void reloadBrands() {
        // afterViews has already created the list, so every call, the first too, clears it and
        // restarts from page 1; the null branch is only a guard.
        if (brandStores == null) {
            brandStores = new ArrayList<>();
        } else {
            brandStores.clear();
            brandNoMore = false;
            brandPage = 1;
            brandPageSize = 1;
        }
        loadBrands();
    }

    final void loadBrands() {
        // Once brandNoMore is set, the request is skipped and only a toast shows; otherwise page
        // brandPage is requested with the current user's key.
        if (brandNoMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            brandService.fetchStoreList(getActivity(), getCurrentUser().getKey(), brandPage, new ProBrandHandler(this));
        }
    }

    /**
     * 说明：品牌总汇列表
     * 参数：调用方法示例：refreshBrandList();
     */
    final void refreshBrandList() {
        // The adapter is created on the first call and bound to brandStores; later calls only
        // notify it of changes.
        if (brandAdapter == null) {
            brandAdapter = new StoreHomeAdapter(getActivity(), R.layout.lv_pro_brand_item, brandStores, brandListView);
            brandListView.setAdapter(brandAdapter);
        } else {
            brandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An add event triggers the followStore request with the event's store id.
     */
    public void onEventMainThread(Event.BrandStoreAdd event) {
        addBrandStore(event, null);
    }

    public void onEventMainThread(Event.StoreDel event) {
    }

    public void onEventMainThread(Event.RefreshHome event) {
        // Puts the brand list into its pull-to-refresh refreshing state.
        brandListView.setRefreshing();
    }

    private void addBrandStore(Event.BrandStoreAdd event, DesignerHome home) {

        // store_id arrives as a string and must parse as an integer; the handler also receives the
        // event.
        int storeId = Integer.valueOf(event.getStore_id());
        storeService.followStore(getActivity(), storeId, getCurrentUser().getKey(), new BrandStoreAddHandler(this, event));
    }

    final void removeBrandStore(Event.BrandStoreAdd event, DesignerHome designerHome) {

        int storeId = Integer.valueOf(event.getStore_id());

        // Mirrors addBrandStore: the same id parsing, then unfollowStore with a delete handler
        // that also receives the event.
        storeService.unfollowStore(getActivity(), storeId, getCurrentUser().getKey(), new BrandStoreDeleteHandler(this, event));
    }

    /**
     * maker
     */


    private void loadBrandInfo() {
        // Requests the camped stores; CampedStoreResponseHandler receives this fragment.
        brandService.fetchCampedStores(getActivity(), new CampedStoreResponseHandler(this));
    }


    final void refreshNewStores() {
        // Created on the first call over newStores and set on the page 1 grid; later calls only
        // notify it.
        if (newStoreAdapter == null) {
            newStoreAdapter = new StoreAdapter(getActivity(), R.layout.rv_marker_store_item, newStores);
            newStoreGrid.setAdapter(newStoreAdapter);
        } else {
            newStoreAdapter.notifyDataSetChanged();
        }
    }


    private void loadClasses() {
        // Requests the goods classes; GoodsClassResponseHandler receives this fragment.
        classService.fetchGoodsClasses(getActivity(), new GoodsClassResponseHandler(this));
    }

    /**
     * 说明：建立分类网格
     * 参数：调用方法示例：buildClassGrid();
     */

    final void buildClassGrid() {
        // Only the first eight classes are kept: 12 classes give 8 cells, while 5 classes give all
        // 5. A new list is built on each call.
        visibleClasses = new ArrayList<>();
        for (int i = 0; i < classList.size(); i++) {
            if (i < 8) {
                visibleClasses.add(classList.get(i));
            }
        }
        if (classAdapter == null) {
            classAdapter = new GoodsClassAdapter2(getActivity(), R.layout.gv_maker_class_item, visibleClasses);
            classGrid.setAdapter(classAdapter);
        } else {
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * -1 until a class is chosen; it is passed as-is to fetchStoreBindClassList.
     */
    private int selectedClassId = -1;

    final void resetMakers() {
        // Starts the maker list over for the current selectedClassId: it clears the loaded rows
        // and noMore and goes back to page 1 before loading.
        if (designerHomes == null) {
            designerHomes = new ArrayList<>();
        } else {
            designerHomes.clear();
            noMore = false;
            makerPage = 1;

        }
        loadMakers();
    }

    /**
     * makerPage is the next maker page to request; loadMakers sets makerLoading to false when no
     * pages remain.
     */
    int makerPage = 1;
    boolean makerLoading = false;

    /**
     * 品牌列表需要分页
     */
    final void loadMakers() {
        // When no pages remain, a toast is shown, a delayed task is posted and makerLoading is
        // released, so the scroll listener can fire again.
        if (noMore) {
            new Handler().postDelayed(new PhotoLoadTask(this), 500L);
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            makerLoading = false;
            return;
        }

        // selectedClassId is sent as it is, so -1 until a class is chosen, together with the
        // current page.
        brandService.fetchStoreBindClassList(getActivity(), selectedClassId, makerPage, new DesignerHomeHandler(this));
    }

    /**
     * 说明：设计师品牌列表
     * 参数：调用方法示例：refreshMakerList();
     */

    final void refreshMakerList() {
        // Created on the first call over designerHomes; later calls only notify it of changes.
        if (makerAdapter == null) {
            makerAdapter = new DesignerHomeAdapter(getActivity(), R.layout.lv_store_bind_class_item, designerHomes);
            makerListView.setAdapter(makerAdapter);
        } else {
            makerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * data & objects
     */
    boolean classListLoaded = false;
    boolean brandLoaded = false;
    /**
     * When true, loadBrands stops requesting; reloadBrands clears it.
     */
    boolean brandNoMore = false;
    boolean brandLoading = false;
    boolean brandAdded = false;
    boolean deleteSucceeded = false;
    boolean newStoresLoaded = false;
    int brandPageSize = 1;

    int classShowState = 0;
    /**
     * Guards the one-time maker page loads in highlightTab.
     */
    private boolean classLoaded = false;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterViews.
        EventBus.getDefault().unregister(this);
    }
}
