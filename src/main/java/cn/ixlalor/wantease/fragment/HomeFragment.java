/*
 * Builds the home tab from several remote calls and keeps it current as pull-to-refresh,
 * scroll-to-bottom and EventBus events arrive. afterViews sets up the three API clients, registers
 * with EventBus, configures the horizontal strips, binds listeners, clears the data lists and
 * starts the home request and the first gift page. Each request hands a handler object that holds
 * this fragment to an API client. The setup and bind methods then read shared fields such as
 * adInfos, storeHomes, designerHome, experienceArticle and buyGifts, so those fields must be
 * filled before the matching method runs. The EventBus registration made in afterViews is undone
 * in onDestroy.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.CmsArticleActivity_;
import cn.ixlalor.wantease.activity.DesignerStoreDetailActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.ShoppingCarActivity_;
import cn.ixlalor.wantease.adapter.BuyGiftAdapter;
import cn.ixlalor.wantease.adapter.GoodsPicAdapter2;
import cn.ixlalor.wantease.adapter.LoopProductAdapter;
import cn.ixlalor.wantease.adapter.ProductHomeAdapter;
import cn.ixlalor.wantease.adapter.StoreHomeAdapter2;
import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.b.IntegerCallback;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.entity.BuyGift;
import cn.ixlalor.wantease.entity.BuyGiftL;
import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.entity.CmsLike;
import cn.ixlalor.wantease.entity.DesignerHome;
import cn.ixlalor.wantease.entity.DsnGoodsPic;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.EventsLife;
import cn.ixlalor.wantease.entity.HomeMobile;
import cn.ixlalor.wantease.entity.ProductHome;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.c.UserApi;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;
import cn.ixlalor.wantease.weiget.viewpagecycle.BannerViewFactory;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Home tab fragment. Builds the banner, store strip, designer card, new-item cover flow, article
 * cards and a paged gift grid, and refreshes them through pull-to-refresh and EventBus events. It
 * is used through the generated HomeFragment_ subclass, which injects the views and calls
 * afterViews.
 */
@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment {

    /**
     * The three API clients are created in afterViews. homeService fetches the home payload,
     * storeService serves follow, unfollow, like and unlike, and productService fetches the paged
     * gift list.
     */
    private ShopApi homeService;
    private OrderApi storeService;
    private UserApi productService;

    boolean dataLoaded = false;

    /**
     * Looked up in the activity's fragment manager in afterViews, and only on API 11 and up;
     * setupBanner drives it.
     */
    CycleViewPager cycleViewPager;
    private ScrollView scrollView;

    /**
     * Banner data; setupBanner builds cycleViews from it, so the list must be filled first.
     */
    List<ADInfo> adInfos;
    /**
     * Holds the banner views, one more at each end than adInfos. It is cleared in resetLists so
     * repeated setups don't pile up views.
     */
    private List<View> cycleViews;

    /**
     * Assigned in bindListeners and passed to the pager in setupBanner, so bindListeners must run
     * first.
     */
    private CycleViewPager.ItemClickCallback cycleListener;

    StoreHomeAdapter2 storeAdapter;
    /**
     * Cleared in place by resetLists, never replaced, so storeAdapter keeps showing the same list
     * instance and notifyDataSetChanged is enough after a refresh.
     */
    List<StoreHome> storeHomes;

    DesignerHome designerHome;
    private GoodsPicAdapter2 searchGoodsAdapter;

    /**
     * Backing list of newItemAdapter; it is reset the same way as storeHomes.
     */
    List<ProductHome> productHomes;
    private ProductHomeAdapter experienceAdapter;
    private LoopProductAdapter newItemAdapter;

    /**
     * Read by bindProExperience, the experience card click and both like calls. Each of them needs
     * it to be set.
     */
    CmsArticle experienceArticle;

    CmsLike likeResult;
    CmsLike unlikeResult;

    boolean likeSaved = false;
    boolean likeDropped = false;

    View shareView;

    /**
     * The two event cards; bindEvents and the rl_events_left/right clicks read their article data.
     */
    EventsLife eventsRight;
    EventsLife eventsLeft;

    /**
     * Gift paging state. pageIndex starts at 1 and is not advanced in this class. noMoreData makes
     * loadNextPage skip the request. giftsLoading is cleared when that skip happens.
     */
    int pageIndex = 1;
    boolean giftsLoaded = false;
    boolean noMoreData = false;
    boolean giftsLoading = false;

    boolean storeFollowed = false;
    boolean storeUnfollowed = false;

    boolean firstLoad = true;

    private IntegerCallback listener = new HomeNoMoreCallback(this);
    /**
     * Backing list of buyGiftAdapter; emptying it in resetLists also restarts paging.
     */
    List<BuyGiftL> buyGifts;
    private BuyGiftAdapter buyGiftAdapter;

    @ViewById
    PullToRefreshScrollView pullRefresh;
    @ViewById
    RelativeLayout noDataLayout;
    @ViewById
    ImageView bgWhite;
    @ViewById
    ImageView bgGuide;
    /**
     * Cart badge, refreshed from MineFragment.cartCount in onResume.
     */
    @ViewById
    TextView mineCartNum;

    // Banner
    @ViewById
    RelativeLayout bannerLayout;

    // Stores
    @ViewById
    RecyclerView storeRecycler;

    // Designer
    @ViewById
    SimpleDraweeView designerAvatar;
    @ViewById
    TextView designerName;
    @ViewById
    TextView fansNum;
    @ViewById
    TextView followButton;
    @ViewById
    RecyclerView designerPicRecycler;

    BuyGift buyGift;

    // New Items
    @ViewById
    CoverFlow newItemCoverFlow;

    // Pro Experience
    @ViewById
    CardView proExperCard;
    @ViewById
    SimpleDraweeView proPic;
    @ViewById
    TextView proName;
    @ViewById
    TextView abstractText;
    @ViewById
    TextView proFansNum;

    // Events
    @ViewById
    SimpleDraweeView eventsLeftPic;
    @ViewById
    SimpleDraweeView eventsRightPic;
    @ViewById
    TextView leftLabel;
    @ViewById
    TextView rightLabel;

    // Buy Gift Share
    @ViewById
    MyGridView shareGrid;

    HomeMobile homeMobile;

    /**
     * Runs once the injected views exist, because HomeFragment_ calls it at the end of
     * onViewChanged.
     */
    @AfterViews
    void afterViews() {
        // The guide overlay appears only while the stored flag is false. The flag is set at once,
        // so later runs hide the overlay. Tapping the overlay also hides it.
        if (UserPrefs.isHomeGuideShown(getActivity())) {
            bgGuide.setVisibility(View.GONE);
        } else {
            bgGuide.setVisibility(View.VISIBLE);
            UserPrefs.setHomeGuideShown(getActivity(), true);
        }

        // Handlers
        homeService = new MicroApiImpl();
        storeService = new RemoteApiImpl();
        productService = new MallApiImpl();

        // Register Event Bus
        EventBus.getDefault().register(this);

        // Banner pager
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Below API 11 this stays null.
            cycleViewPager = (CycleViewPager) getActivity().getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        }

        // Setup Layouts
        ((android.support.v7.widget.SimpleItemAnimator) storeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The store strip and the designer picture strip both scroll horizontally, each with its
        // own layout manager.
        ScrollLinearLayoutManager storeLayoutManager = new ScrollLinearLayoutManager(getActivity());
        storeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        storeRecycler.setLayoutManager(storeLayoutManager);

        ScrollLinearLayoutManager picLayoutManager = new ScrollLinearLayoutManager(getActivity());
        picLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        designerPicRecycler.setLayoutManager(picLayoutManager);

        // Set up listeners
        bindListeners();

        // Reset View Contents
        resetLists();

        // Load Data
        loadHomeData();
        // Requests gift page pageIndex, which is 1 on a first run, right after the home request.
        // Neither call waits for the other here.
        loadNextPage();
    }

    /**
     * Updates the cart badge each time the tab resumes, so changes made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Set Cart Num
        if (!MineFragment.cartCount.equals("")) {
            // An empty cartCount leaves the badge as it is. Any other value must be a decimal
            // integer, or Integer.valueOf throws. For example, "3" shows the badge with 3, while
            // "0" hides it.
            if (Integer.valueOf(MineFragment.cartCount) > 0) {
                mineCartNum.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(mineCartNum, MineFragment.cartCount);
            } else {
                mineCartNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each list is emptied in place once it exists, so adapters already built over it keep the
     * same instance. The first call only creates the lists.
     */
    void resetLists() {
        if (adInfos == null) {
            adInfos = new ArrayList<>();
        } else {
            adInfos.clear();
        }

        if (cycleViews == null) {
            cycleViews = new ArrayList<>();
        } else {
            cycleViews.clear();
        }

        if (storeHomes == null) {
            storeHomes = new ArrayList<>();
        } else {
            storeHomes.clear();
        }

        if (productHomes == null) {
            productHomes = new ArrayList<>();
        } else {
            productHomes.clear();
        }

        if (buyGifts == null) {
            buyGifts = new ArrayList<>();
        } else {
            buyGifts.clear();
            // Paging is reset only when the gift list already existed. On the first call pageIndex
            // and noMoreData still hold their starting values of 1 and false.
            noMoreData = false;
            pageIndex = 1;
        }
    }

    /**
     * Also creates cycleListener, which setupBanner needs later.
     */
    private void bindListeners() {
        cycleListener = new HomeBannerClickListener(this);

        // Only pull-from-top refreshes; loading more at the bottom goes through
        // setOnScrollToBottom instead.
        pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefresh.setOnRefreshListener(new HomePullRefreshListener(this));
        pullRefresh.setOnScrollToBottom(new HomeLoadMoreListener(this));

        shareGrid.setOnItemClickListener(new HomeBuyGiftItemClickListener(this));
        newItemCoverFlow.setOnItemClickListener(new HomeProductItemClickListener(this));
        newItemCoverFlow.setOnItemSelectedListener(new HomeItemSelectListener(this));
    }

    @Click({R.id.ib_search, R.id.rl_shopping_car,
            R.id.iv_designer_more, R.id.tv_follow, R.id.sdv_designer_avatar,      // Designer
            R.id.iv_pro_experience_more, R.id.cv_pro_exper, R.id.iv_zan, R.id.iv_pro_share,    // Products
            R.id.iv_events_life_more, R.id.rl_events_left, R.id.rl_events_right,    // Events
            R.id.iv_share_list_more,      // Share List
            R.id.iv_refresh, R.id.v_bg_guide})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_search:
                ToastUtils.showShort("搜索");
                break;
            case R.id.rl_shopping_car:
                // The cart needs a logged-in user; otherwise the re-login screen opens with
                // backType 0.
                if (UserPrefs.isLoggedIn(getActivity())) {
                    ShoppingCarActivity_.intent(getActivity()).start();
                } else {
                    ReLoginActivity_.intent(getActivity()).extra("backType", 0).start();
                }
                break;
            case R.id.iv_designer_more:
                // Posts on EventBus instead of starting an activity here. The "more" buttons for
                // articles and the share list do the same with their own event types and numbers.
                EventBus.getDefault().post(new Event.Promising(1));
                break;
            case R.id.tv_follow:
                // The follow button always calls followStore with source 1, whatever its current
                // label says.
                followStore(null, designerHome, 1);
                break;
            case R.id.sdv_designer_avatar:
                // designerHome must already be set by the home data before this tap.
                DesignerStoreDetailActivity_.intent(getContext())
                        .extra("store_id", designerHome.getStore_id())
                        .start();
                break;
            case R.id.iv_pro_experience_more:
                EventBus.getDefault().post(new Event.ArtCircle(0));
                break;
            case R.id.cv_pro_exper:
                // Article screen type 0 is used for the experience article and type 2 for both
                // event cards.
                CmsArticleActivity_.intent(getActivity())
                        .extra("type", 0)
                        .extra("article_id", experienceArticle.getArticle_id())
                        .start();
                break;
            case R.id.iv_zan:
                likeExperience();
                break;
            case R.id.iv_pro_share:
                ToastUtils.showShort("艺见分享");
                break;
            case R.id.iv_events_life_more:
                EventBus.getDefault().post(new Event.ArtCircle(1));
                break;
            case R.id.rl_events_left:
                CmsArticleActivity_.intent(getActivity())
                        .extra("type", 2)
                        .extra("article_id", eventsLeft.getArticle_id())
                        .start();
                break;
            case R.id.rl_events_right:
                CmsArticleActivity_.intent(getActivity())
                        .extra("type", 2)
                        .extra("article_id", eventsRight.getArticle_id())
                        .start();
                break;
            case R.id.iv_share_list_more:
                EventBus.getDefault().post(new Event.Discover(2));
                break;
            case R.id.iv_refresh:
                ToastUtils.showShort(getResources().getString(R.string.text_refresh_ing));
                // Puts the pull-to-refresh view into its refreshing state, the same call a
                // RefreshHome event makes.
                pullRefresh.setRefreshing();
                break;
            case R.id.v_bg_guide:
                // Hides the guide only in this view; the shown flag was already stored in
                // afterViews.
                bgGuide.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the current user's key; the handler gets this fragment so it can fill the fields and
     * views.
     */
    final void loadHomeData() {
        homeService.fetchHome(getActivity(), getCurrentUser().getKey(), new HomeDataHandler(this));
    }

    // Banner
    final void setupBanner() {
        // Wraps the ads with copies at both ends: the last ad goes first and the first ad goes
        // last. For ads A, B, C the views are C, A, B, C, A, five in all. adInfos must hold at
        // least one item, or get(size - 1) throws.
        cycleViews.add(BannerViewFactory.createView(getActivity(), adInfos.get(adInfos.size() - 1).getImage()));
        for (int i = 0; i < adInfos.size(); i++) {
            cycleViews.add(BannerViewFactory.createView(getActivity(), adInfos.get(i).getImage()));
        }
        cycleViews.add(BannerViewFactory.createView(getActivity(), adInfos.get(0).getImage()));

        cycleViewPager.setLoopEnabled(true);
        cycleViewPager.setData(cycleViews, adInfos, cycleListener);
        cycleViewPager.startAutoPlay(true);
        // The auto-play interval is 6000 ms.
        cycleViewPager.setIntervalMs(6000);
        cycleViewPager.centerIndicators();
        // The banner height is derived from the screen width by ScreenLayoutUtils and written back
        // to bannerLayout.
        ViewGroup.LayoutParams pic = bannerLayout.getLayoutParams();
        ScreenLayoutUtils.sizeFullWidthRatio221To375(getActivity(), pic);
        bannerLayout.setLayoutParams(pic);
    }

    // Store List
    final void setupStoreList() {
        // Appends one empty StoreHome as a trailing item on each call. resetLists empties the list
        // between refreshes, so there is one placeholder per load; a second call without a reset
        // adds another.
        if (storeHomes != null) {
            StoreHome storeHome = new StoreHome();
            storeHomes.add(storeHomes.size(), storeHome);
        }

        // The adapter is built once; later calls only notify, which works because storeHomes is
        // the same instance.
        if (storeAdapter == null) {
            storeAdapter = new StoreHomeAdapter2(getActivity(), storeHomes);
            storeRecycler.setAdapter(storeAdapter);
        } else {
            storeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * designerHome must be set. The avatar is sized from the screen width, and the same
     * placeholder image is used for all three image states.
     */
    final void bindDesigner() {
        // Designer
        ViewGroup.LayoutParams avatar = designerAvatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point7Square(getActivity(), avatar);
        designerAvatar.setLayoutParams(avatar);
        FrescoImageLoader.displayWithPlaceholders(designerAvatar, designerHome.getStore_avatar(), R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, true);
        // SellerName
        if (designerHome.getSeller_name() == null || designerHome.getSeller_name().equals("")) {
            TextViewUtils.setTextSafely(designerName, designerHome.getStore_name());
        } else {
            TextViewUtils.setTextSafely(designerName, designerHome.getSeller_name());
        }
        TextViewUtils.setTextSafely(fansNum, designerHome.getStore_collect() + " fans");
        // store_state is parsed as an integer. 0 sets the not-followed label in black and 1 the
        // followed label in grey; any other number leaves the button unchanged, and a non-numeric
        // value throws.
        switch (Integer.valueOf(designerHome.getStore_state())) {
            case 0:
                // 未关注
                followButton.setText("未关注");
                followButton.setTextColor(getActivity().getResources().getColor(R.color.color_000000));
                break;
            case 1:
                // 已关注
                followButton.setText("已关注");
                followButton.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                break;
        }

        // Appends an empty DsnGoodsPic to the entity's own goods list as a trailing item, so
        // binding the same designerHome twice adds two.
        if (designerHome.getSearch_list_goods() != null) {
            DsnGoodsPic dsnGoodsPic = new DsnGoodsPic();
            designerHome.getSearch_list_goods().add(designerHome.getSearch_list_goods().size(), dsnGoodsPic);
        }

        // When the adapter already exists it still holds the previous designerHome's list, so a
        // new adapter is built for the current list.
        if (searchGoodsAdapter == null) {
            searchGoodsAdapter = new GoodsPicAdapter2(getActivity(), designerHome.getSearch_list_goods());
            designerPicRecycler.setAdapter(searchGoodsAdapter);
        } else {
            searchGoodsAdapter = new GoodsPicAdapter2(getActivity(), designerHome.getSearch_list_goods());
            designerPicRecycler.setAdapter(searchGoodsAdapter);
        }
    }

    // New Items
    final void setupNewItems() {
        // The adapter is created once over productHomes; later calls notify it of changes.
        if (newItemAdapter == null) {
            newItemAdapter = new LoopProductAdapter(getActivity(), R.layout.lv_new_item_item, productHomes);
            newItemCoverFlow.setAdapter(newItemAdapter);
        } else {
            newItemAdapter.notifyDataSetChanged();
        }
        // Selection starts at Integer.MAX_VALUE / 2, which is 1073741823, far from both ends, so
        // the cover flow can scroll either way from the start.
        newItemCoverFlow.setSelection(Integer.MAX_VALUE / 2);
        newItemCoverFlow.setGravity(Gravity.CENTER_VERTICAL);
        // A spacing of -100 makes neighbouring items overlap by 100 px.
        newItemCoverFlow.setSpacing(-100);
    }

    // Pro
    final void bindProExperience() {
        // Photo
        ViewGroup.LayoutParams pic = proPic.getLayoutParams();
        // The picture size comes from the screen width before the article image loads. Like count
        // is shown as the fans number.
        ScreenLayoutUtils.sizeFullWidthRatio241To735(getActivity(), pic);
        proPic.setLayoutParams(pic);
        FrescoImageLoader.displayImage(proPic, experienceArticle.getArticle_image());
        // Name
        TextViewUtils.setTextSafely(proName, experienceArticle.getArticle_title());
        // Abstract
        TextViewUtils.setTextSafely(abstractText, experienceArticle.getArticle_abstract());
        // Fans Num
        TextViewUtils.setTextSafely(proFansNum, experienceArticle.getLike_count());
    }

    // Events
    final void bindEvents() {
        // Both event cards are laid out the same way: half-width images with 8 px rounded corners,
        // and the article publish time as the label. eventsLeft and eventsRight must both be set.
        ViewGroup.LayoutParams leftPic = eventsLeftPic.getLayoutParams();
        ScreenLayoutUtils.sizeHalfWidthHalfRatio(getActivity(), leftPic);
        eventsLeftPic.setLayoutParams(leftPic);
        FrescoImageLoader.displayRounded(eventsLeftPic, eventsLeft.getArticle_image(), 8.0f);
        TextViewUtils.setTextSafely(leftLabel, eventsLeft.getArticle_publish_time());

        ViewGroup.LayoutParams rightPic = eventsRightPic.getLayoutParams();
        ScreenLayoutUtils.sizeHalfWidthHalfRatio(getActivity(), rightPic);
        eventsRightPic.setLayoutParams(rightPic);
        FrescoImageLoader.displayRounded(eventsRightPic, eventsRight.getArticle_image(), 8.0f);
        TextViewUtils.setTextSafely(rightLabel, eventsRight.getArticle_publish_time());
    }

    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscription that afterViews registered.
        super.onDestroy();

        // Unregister Event Bus
        EventBus.getDefault().unregister(this);
    }

    /****************************************************************
     ************************* 关注 ************************************
     ****************************************************************/
    // 关注列表
    public void onEventMainThread(Event.StoreAdd event) {
        // A StoreAdd event is sent to followStore with source 0, so the store id comes from the
        // event.
        followStore(event, null, 0);
    }

    // 取消关注列表
    public void onEventMainThread(Event.StoreDel event) {

    }

    // 刷新主页
    public void onEventMainThread(Event.RefreshHome event) {
        // Triggered from elsewhere through EventBus; it uses the same refreshing call as the
        // refresh button.
        pullRefresh.setRefreshing();
    }

    // 店铺
    public void onEventMainThread(Event.DesignerStoreDetail event) {
        // Opens the store of the current designerHome; the event's contents are not read.
        DesignerStoreDetailActivity_.intent(getActivity())
                .extra("store_id", designerHome.getStore_id())
                .start();
    }

    /**
     * from selects where the store id comes from: 0 reads it from the event, 1 from designerHome.
     * Any other value sends -1. For example, from 1 with store_id "12" unfollows store 12. The id
     * string must be numeric.
     */
    final void unfollowStore(final Event.StoreAdd event, final DesignerHome designerHome, final int from) {
        int storeId = -1;
        switch (from) {
            case 0:
                storeId = Integer.valueOf(event.getStore_id());
                break;
            case 1:
                storeId = Integer.valueOf(designerHome.getStore_id());
                break;
        }

        // The handler receives from, event and designerHome, so the response can be matched to its
        // source.
        storeService.unfollowStore(getActivity(), storeId, getCurrentUser().getKey(), new FollowCancelHandler(this, from, event, designerHome));
    }

    /**
     * Same id rules as unfollowStore. The unused local baseEntity has no effect.
     */
    private void followStore(final Event.StoreAdd event, final DesignerHome designerHome, final int from) {
        BaseEntity baseEntity = null;
        int storeId = -1;
        switch (from) {
            case 0:
                storeId = Integer.valueOf(event.getStore_id());
                break;
            case 1:
                storeId = Integer.valueOf(designerHome.getStore_id());
                break;
        }

        // The follow handler gets the same three values as the unfollow handler.
        storeService.followStore(getActivity(), storeId, getCurrentUser().getKey(),
                new StoreFollowHandler(this, from, event, designerHome));
    }

    /**
     * Called for the first page and, through HomeLoadMoreListener, on scroll to bottom. When
     * noMoreData is set it sends no request: it shows the no-more toast, clears giftsLoading and
     * posts HomeRefreshRunnable after 500 ms.
     */
    final void loadNextPage() {
        if (noMoreData) {
            // new Handler() binds to the calling thread's Looper, so this path must run on a
            // Looper thread such as the main thread.
            new Handler().postDelayed(new HomeRefreshRunnable(this), 500);
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            giftsLoading = false;
        } else {
            // Fetches page pageIndex with fixed arguments "", "2" and "".
            productService.fetchGoodsList(getActivity(), pageIndex, "", "2",
                    "", new HomeBuyGiftHandler(this));
        }
    }

    /**
     * Same pattern as the other lists: the adapter is built once over buyGifts and notified after
     * that.
     */
    final void setupBuyGifts() {
        if (buyGiftAdapter == null) {
            buyGiftAdapter = new BuyGiftAdapter(getActivity(), R.layout.gv_buy_gift_item, buyGifts);
            shareGrid.setAdapter(buyGiftAdapter);
        } else {
            buyGiftAdapter.notifyDataSetChanged();
        }
    }

    /****************************************************************
     ************************ 赞 ****************************************
     ****************************************************************/
    private void likeExperience() {
        // A tap on the like icon calls likeArticle first. CmsLikeHandler decides on any follow-up
        // call, such as unlikeExperience.
        storeService.likeArticle(getActivity(),
                getCurrentUser().getKey(), experienceArticle.getArticle_id(), new CmsLikeHandler(this));
    }

    /**
     * Needs experienceArticle to be set.
     */
    final void unlikeExperience() {
        storeService.unlikeArticle(getActivity(), getCurrentUser().getKey(), experienceArticle.getArticle_id(),
                new CmsUnlikeHandler(this));
    }
}
