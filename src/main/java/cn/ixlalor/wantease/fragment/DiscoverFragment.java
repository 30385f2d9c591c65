/*
 * Builds a three-page discover screen (inspiration shares, mall categories and specials, gift
 * goods) inside one ViewPager whose selected page is driven by currentTab. afterViews creates the
 * API objects, inflates the pages, selects the tab, binds listeners and eagerly requests the
 * mall-page data. The share and gift pages fetch on first selection in updateTabStyle. Each list
 * follows the same pattern: a page counter and no-more flag gate the request, and an update method
 * creates the adapter once around the shared list and later only notifies it.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.ShoppingCarActivity_;
import cn.ixlalor.wantease.adapter.BuyGiftAdapter;
import cn.ixlalor.wantease.adapter.GoodsClassAdapter;
import cn.ixlalor.wantease.adapter.MicroPersonalAdapter;
import cn.ixlalor.wantease.adapter.SpecialAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.BuyGift;
import cn.ixlalor.wantease.entity.BuyGiftL;
import cn.ixlalor.wantease.entity.GcSpecial;
import cn.ixlalor.wantease.entity.GccSpec;
import cn.ixlalor.wantease.entity.GoodsClassEn;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.c.UserApi;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyListView;
import cn.ixlalor.wantease.weiget.MyScrollView;
import cn.ixlalor.wantease.weiget.PullToRefreshStaggeredGridView;

import com.etsy.android.grid.StaggeredGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_discover)
public class DiscoverFragment extends BaseFragment {

    @ViewById
    TextView findInspirationTab;
    @ViewById
    TextView windowShoppingTab;
    @ViewById
    TextView buyGiftTab;
    @ViewById
    ImageView findInspirationIcon;
    @ViewById
    ImageView windowShoppingIcon;
    @ViewById
    ImageView buyGiftIcon;
    @ViewById
    ViewPager commodityPager;
    @ViewById
    ImageView guideBackground;
    @ViewById
    RelativeLayout topLayout;
    @ViewById
    TextView cartNumText;

    // 存放页面
    private List<View> pages;

    private ViewPagerAdapter pagerAdapter;

    /**
     * Index into pages and into the updateTabStyle switch: 0 inspiration, 1 window shopping, 2
     * gift. Defaults to 1, so the mall page shows first. It is public, so other code can set it
     * and then call selectCurrentTab.
     */
    public int currentTab = 1;

    // 创意分享
    private ShopApi microShareData;
    private UserApi productData;
    private StaggeredGridView staggeredGridView;
    PullToRefreshStaggeredGridView pullGridView;
    List<MicroPersonal> shareList;
    private MicroPersonalAdapter shareAdapter;
    ImageView photoImage;
    RelativeLayout noDataLayout;
    /**
     * Paging state for the share list: sharePage is the next page to request, and shareNoMore
     * makes requestShareData show a toast instead of fetching. loadShareList resets both.
     */
    int sharePage = 1;
    boolean sharePageLoaded = false;
    boolean shareLoading = false;
    boolean shareNoMore = false;
    /**
     * Set on the first selection of tab 0, so the share list is fetched only once by tab
     * switching.
     */
    private boolean shareLoaded = false;

    // 逛商城
    boolean goodsClassLoaded = false;
    CardView proExperCard;
    private MyGridView goodsClassGrid;
    List<GoodsClassL> goodsClasses;
    GoodsClassEn goodsClass;
    private GoodsClassAdapter goodsClassAdapter;
    MyScrollView scrollView;
    LinearLayout searchLayout1, searchLayout2;
    TextView newSpecialText;
    SimpleDraweeView panicBuyingImage;
    private MyListView newSpecialList;
    int specialCount;
    boolean specialLoading = false;
    /**
     * The specials paging starts at page 1. Once specialNoMore is set, loadSpecialList only
     * toasts.
     */
    int specialPage = 1;
    boolean specialPageLoaded = false;
    boolean specialNoMore = false;
    List<GcSpecial> specials;
    private SpecialAdapter specialAdapter;
    GccSpec specialDetail;
    boolean specialRequesting = false;
    boolean autoRefresh = true;

    // 买礼品
    PullToRefreshGridView buyGiftRefresh;
    private CardView giftSearchCard;
    List<BuyGiftL> buyGiftList;
    private BuyGiftAdapter buyGiftAdapter;
    BuyGift buyGift;
    /**
     * Same one-time guard as shareLoaded, but for the gift tab (index 2).
     */
    private boolean giftLoaded = false;
    int giftPage = 1;
    boolean giftPageLoaded = false;
    boolean giftNoMore = false;
    boolean giftLoading = false;

    @AfterViews
    void afterViews() {

        // The API objects and the goods-class and special lists must exist before the load calls
        // at the end of this method use them.
        microShareData = new MicroApiImpl();
        productData = new MallApiImpl();
        goodsClasses = new ArrayList<>();
        specials = new ArrayList<>();

        // setupPages assigns pullGridView and buyGiftRefresh, so it must run before bindListeners,
        // which would otherwise dereference null fields.
        setupPages();
        selectCurrentTab();
        bindListeners();
        // Only the mall page's data is requested here, because tab 1 is the default. Share and
        // gift data wait for their tab to be chosen.
        loadGoodsClasses();
        loadSpecialList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty cartCount leaves the badge untouched. Otherwise the count is parsed: "3" shows
        // the badge with 3, and "0" hides it.
        if (!MineFragment.cartCount.equals("")) {
            if (Integer.valueOf(MineFragment.cartCount) > 0) {
                cartNumText.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(cartNumText, MineFragment.cartCount);
            } else {
                cartNumText.setVisibility(View.GONE);
            }
        }
    }

    private void bindListeners() {
        // Only pull-down from the top is enabled, so pulling refreshes rather than loading the
        // next page.
        pullGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullGridView.setOnRefreshListener(new DiscoverPullToRefreshListener(this));
        buyGiftRefresh.setOnItemClickListener(new BuyGiftItemClickListener(this));
    }


    @Click({R.id.v_bg_guide, R.id.rl_shopping_car, R.id.tv_find_inspiration, R.id.tv_window_shopping, R.id.tv_buy_gift})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_bg_guide:
                guideBackground.setVisibility(View.GONE);
                break;
            case R.id.rl_shopping_car:
                // A logged-out user is sent to ReLoginActivity with backType 1 instead of the
                // cart.
                if (UserPrefs.isLoggedIn(getActivity())) {
                    ShoppingCarActivity_.intent(getActivity()).start();
                } else {
                    ReLoginActivity_.intent(getActivity()).extra("backType", 1).start();
                }
                break;
            case R.id.tv_find_inspiration:
                currentTab = 0;
                selectCurrentTab();
                break;
            case R.id.tv_window_shopping:
                currentTab = 1;
                selectCurrentTab();
                break;
            case R.id.tv_buy_gift:
                currentTab = 2;
                selectCurrentTab();
                break;
            default:
                break;
        }
    }

    /**
     * 选中当前选项卡
     */
    public void selectCurrentTab() {
        // Styling comes first so the lazy load for tabs 0 and 2 starts before the page switch.
        updateTabStyle(currentTab);
        commodityPager.setCurrentItem(currentTab);
    }

    final void updateTabStyle(int tab) {
        // The photo guide overlay is shown only the first time tab 0 is opened. The preference is
        // written at once, so later visits, and all other tabs, hide it.
        if ((tab == 0) && !UserPrefs.isPhotoGuideShown(getActivity())) {
            guideBackground.setVisibility(View.VISIBLE);
            UserPrefs.setPhotoGuideShown(getActivity(), true);
        } else {
            guideBackground.setVisibility(View.GONE);
        }
        // All three tabs are reset to grey with hidden icons, and then the switch highlights only
        // the selected one in white.
        findInspirationTab.setTextColor(getResources().getColor(R.color.color_999999));
        windowShoppingTab.setTextColor(getResources().getColor(R.color.color_999999));
        buyGiftTab.setTextColor(getResources().getColor(R.color.color_999999));
        findInspirationIcon.setVisibility(View.INVISIBLE);
        windowShoppingIcon.setVisibility(View.INVISIBLE);
        buyGiftIcon.setVisibility(View.INVISIBLE);
        switch (tab) {
            case 0:
                if (!shareLoaded) {
                    // The flag is set before the request, so switching away and back does not
                    // start a second initial load.
                    shareLoaded = true;
                    loadShareList();
                }
                findInspirationIcon.setVisibility(View.VISIBLE);
                findInspirationTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 1:
                windowShoppingIcon.setVisibility(View.VISIBLE);
                windowShoppingTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 2:
                if (!giftLoaded) {
                    giftLoaded = true;
                    loadGiftList();
                }
                buyGiftIcon.setVisibility(View.VISIBLE);
                buyGiftTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            default:
                break;
        }
    }

    /**
     * This field initializer runs at construction, before afterViews calls setupPages. That lets
     * the photo button, no-data view, product-experience card and gift search card share it.
     */
    private View.OnClickListener clickListener = new DiscoverClickListener(this);

    /**
     * 添加页面
     */
    private void setupPages() {
        // Pages are added in the order 0, 1, 2 to match currentTab. Changing the order would
        // desync tab highlighting from the displayed page.
        pages = new ArrayList<>();
        View contentView;

        // 找灵感
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.vp_find_inspiration, null);
        pullGridView = (PullToRefreshStaggeredGridView) contentView
                .findViewById(R.id.pull_grid_view);
        photoImage = (ImageView) contentView.findViewById(R.id.iv_photo);
        noDataLayout = (RelativeLayout) contentView.findViewById(R.id.rl_no_data);
        staggeredGridView = (StaggeredGridView) pullGridView.getRefreshableView();
        staggeredGridView.setOnScrollListener(new ListScrollListener(this));
        staggeredGridView.setOnItemClickListener(new ToastItemClickListener(this));
        photoImage.setOnClickListener(clickListener);
        noDataLayout.setOnClickListener(clickListener);
        pages.add(contentView);

        // 逛商城
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.vp_window_shopping, null);
        proExperCard = (CardView) contentView.findViewById(R.id.cv_pro_exper);
        goodsClassGrid = (MyGridView) contentView.findViewById(R.id.gv_goods_class);
        scrollView = (MyScrollView) contentView.findViewById(R.id.sv_scrollview);
        searchLayout1 = (LinearLayout) contentView.findViewById(R.id.search01);
        searchLayout2 = (LinearLayout) contentView.findViewById(R.id.search02);
        newSpecialText = (TextView) contentView.findViewById(R.id.tv_new_special);
        panicBuyingImage = (SimpleDraweeView) contentView.findViewById(R.id.sdv_panic_buying);
        newSpecialList = (MyListView) contentView.findViewById(R.id.lv_new_spe);
        proExperCard.setOnClickListener(clickListener);
        goodsClassGrid.setOnItemClickListener(new GoodsClassItemClickListener(this));
        // The pre-draw and scroll listeners on the mall page's scroll view work with searchLayout1
        // and searchLayout2. Scrolling to the bottom goes through LoadMoreRefreshListener for the
        // next specials page.
        scrollView.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
        scrollView.setOnScrollListener(new ScrollPositionListener(this));
        scrollView.setOnScrollToBottom(new LoadMoreRefreshListener(this));
        pages.add(contentView);

        // 买礼品
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.vp_buy_gift, null);
        buyGiftRefresh = (PullToRefreshGridView) contentView.findViewById(R.id.prt_buy_gift);
        giftSearchCard = (CardView) contentView.findViewById(R.id.cv_gift_search);
        giftSearchCard.setOnClickListener(clickListener);
        buyGiftRefresh.setOnRefreshListener(new PullRefreshListener(this));
        // The gift grid uses a pull-to-refresh listener for reloads and a scroll listener for
        // paging.
        buyGiftRefresh.setOnScrollListener(new DiscoverLoadMoreScrollListener(this));
        pages.add(contentView);

        pagerAdapter = new ViewPagerAdapter(pages);
        commodityPager.setAdapter(pagerAdapter);
        commodityPager.addOnPageChangeListener(new DiscoverPageChangeListener(this));
    }

    /**
     * 加载创意分享数据
     */
    final void loadShareList() {
        // The first call creates the list. Later calls clear it in place and restart paging from
        // page 1. Clearing rather than replacing keeps shareAdapter bound to the same list
        // instance.
        if (shareList == null) {
            shareList = new ArrayList<>();
        } else {
            shareList.clear();
            shareNoMore = false;
            sharePage = 1;
        }
        staggeredGridView = (StaggeredGridView) pullGridView.getRefreshableView();
        requestShareData();
    }

    /**
     * 买礼品数据
     */
    final void loadGiftList() {
        if (buyGiftList == null) {
            buyGiftList = new ArrayList<>();
        } else {
            buyGiftList.clear();
            giftNoMore = false;
            giftPage = 1;
        }
        requestGiftData();
    }

    /**
     * 请求创意分享数据
     */
    final void requestShareData() {
        if (shareNoMore) {
            // When no more pages remain, DiscoverRefreshTask is posted after 500 ms, so the
            // pull-to-refresh indicator is not stopped in the same frame.
            new Handler().postDelayed(new DiscoverRefreshTask(this), 500);
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            // Requests page sharePage. DiscoverDataHandler receives the response for this
            // fragment.
            microShareData.fetchPersonalList(getActivity(), sharePage, new DiscoverDataHandler(this));
        }
    }

    /**
     * 更新适配器
     */
    final void updateShareAdapter() {
        // The adapter wraps shareList itself, so data the handler appends to that list is shown by
        // the notifyDataSetChanged call on later updates.
        if (shareAdapter == null) {
            shareAdapter = new MicroPersonalAdapter(getActivity(),
                    R.layout.home_share_gv_item, shareList);
            staggeredGridView.setAdapter(shareAdapter);
        } else {
            shareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载品类
     */
    private void loadGoodsClasses() {
        // Requested once from afterViews. GoodsClassHandler fills goodsClasses and calls
        // updateGoodsClassAdapter.
        productData.fetchGoodsClasses(getActivity(), new GoodsClassHandler(this));
    }

    /**
     * 更新品类显示适配器
     */
    final void updateGoodsClassAdapter() {
        // 最多显示前8个品类
        List<GoodsClassL> classLs = new ArrayList<>();
        // The first 8 entries are copied. With 12 classes, indices 0 to 7 are shown. With 5, all 5
        // are shown, and an empty list gives an empty grid.
        for (int i = 0; i < goodsClasses.size(); i++) {
            if (i < 8) {
                classLs.add(goodsClasses.get(i));
            }
        }
        // The adapter is built from the classLs list of the first call. Later calls only notify
        // that adapter.
        if (goodsClassAdapter == null) {
            goodsClassAdapter = new GoodsClassAdapter(getActivity(),
                    R.layout.gv_goods_class_pic_item, classLs);
            goodsClassGrid.setAdapter(goodsClassAdapter);
        } else {
            goodsClassAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求专题列表数据
     */
    final void loadSpecialList() {
        // Clearing specialRequesting here lets a later scroll-to-bottom attempt another request
        // even though nothing was fetched.
        if (specialNoMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            specialRequesting = false;
        } else {
            // SpecialHandler receives the page of specials for this fragment.
            productData.fetchSpecialList(getActivity(), specialPage, new SpecialHandler(this));
        }
    }

    /**
     * 更新适配器
     */
    final void updateSpecialAdapter() {
        // The adapter holds the specials list, so entries appended to it appear after
        // notifyDataSetChanged.
        if (specialAdapter == null) {
            specialAdapter = new SpecialAdapter(getActivity(),
                    R.layout.lv_dis_special_item, specials);
            newSpecialList.setAdapter(specialAdapter);
        } else {
            specialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求买礼品数据
     */
    final void requestGiftData() {
        if (giftNoMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            // Requests page giftPage with fixed filter arguments. BuyGiftHandler receives the
            // response for this fragment.
            productData.fetchGoodsList(getActivity(), giftPage, "", "2",
                    "",new BuyGiftHandler(this));
        }
    }

    /**
     * As with the other lists, the adapter is created once around buyGiftList and afterwards only
     * notified. This relies on loadGiftList clearing that list in place rather than replacing it.
     */
    final void updateGiftAdapter() {
        if (buyGiftAdapter == null) {
            buyGiftAdapter = new BuyGiftAdapter(getActivity(),
                    R.layout.gv_buy_gift_item, buyGiftList);
            buyGiftRefresh.setAdapter(buyGiftAdapter);
        } else {
            buyGiftAdapter.notifyDataSetChanged();
        }
    }

}
