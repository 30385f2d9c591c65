/*
 * Runs a home screen with two parts. The main page has a banner pager, a cover-flow of popular
 * goods and several horizontal rows. The inspiration part is a pull-to-refresh feed loaded a page
 * at a time. afterViews sets up layouts and listeners, prepares the backing lists, then starts the
 * home request, passing this fragment to a response handler class. The show methods reuse the
 * shared lists: on the first call each creates its adapter over the list, and on later calls it
 * only notifies that adapter. resetLists clears lists in place rather than replacing them. Feed
 * paging runs through page, isLoading and noMoreData in loadMore and reloadIns, and EventBus
 * events either reload data or patch one feed item.
 */
package cn.ixlalor.wantease.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.DesignerBrandActivity_;
import cn.ixlalor.wantease.activity.InstantaneousPhotoActivity_;
import cn.ixlalor.wantease.activity.MessageBoxActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.SearchMoreActivity_;
import cn.ixlalor.wantease.activity.UploadShowActivity_;
import cn.ixlalor.wantease.adapter.ArticleListAdapter;
import cn.ixlalor.wantease.adapter.GoodsPopularAdapter;
import cn.ixlalor.wantease.adapter.GuessLikeAdapter;
import cn.ixlalor.wantease.adapter.HotPersonAdapter;
import cn.ixlalor.wantease.adapter.InspectionListAdapter;
import cn.ixlalor.wantease.adapter.ItemSpacingDecoration;
import cn.ixlalor.wantease.adapter.NewGoodsAdapter;
import cn.ixlalor.wantease.adapter.SpecialListAdapter;
import cn.ixlalor.wantease.adapter.StoreListAdapter;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.ArticleList;
import cn.ixlalor.wantease.entity.entities.Banner;
import cn.ixlalor.wantease.entity.entities.Favorites;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.entity.entities.GoodsNew;
import cn.ixlalor.wantease.entity.entities.GoodsPopular;
import cn.ixlalor.wantease.entity.entities.GuessLike;
import cn.ixlalor.wantease.entity.entities.HomeMobile2;
import cn.ixlalor.wantease.entity.entities.InspectionContent;
import cn.ixlalor.wantease.entity.entities.InspectionLike;
import cn.ixlalor.wantease.entity.entities.PersonalLike;
import cn.ixlalor.wantease.entity.entities.SpecialList;
import cn.ixlalor.wantease.entity.entities.StoreList;
import cn.ixlalor.wantease.utils.BannerCarousel;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.MyListView;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ahome)
public class AhomeFragment extends BaseFragment {

    @ViewById
    RecyclerView reDesignList;
    ArticleListAdapter articleAdapter;

    @ViewById
    ImageView vpEmptyImage;
    @ViewById
    ImageView newProductsEmpty;//新品空
    @ViewById
    ImageView popularEmpty;//人气空
    @ViewById
    ImageView featuredEmpty;//专区空
    @ViewById
    ImageView designerBrandEmpty;// 品牌空
    @ViewById
    ImageView reDesignEmpty;
    @ViewById
    ImageView guessLikeEmpty;
    @ViewById
    RelativeLayout titleLayout;

    @ViewById
    LinearLayout coverLayout;
    @ViewById
    RelativeLayout inspectionLayout;
    @ViewById
    ImageView insUpButton;// 砖块快速回到顶部的按钮
    @ViewById
    ImageView insCameraButton;// 相机快速拍照发表的按钮

    @ViewById
    RecyclerView hotPersonList;
    List<Favorites> favoritesList;
    List<PersonalLike> personalLikeList;
    HotPersonAdapter personalLikeAdapter;
    InspectionContent inspectionContent;
    List<GoodsList> goodsList;
    InspectionListAdapter insAdapter;
    public HomeMobile2 homeMobile;
    public InspectionLike inspectionLike;
    @ViewById
    LinearLayout searchLayout;
    @ViewById
    ViewPager viewPager;
    @ViewById
    LinearLayout dotsLayout;

    /**
     * showTitlePopup reads this: 0 highlights the first popup option (tvPop1, ivPopChoose1), and
     * any other value highlights the second.
     */
    int selectedIndex = 0;

    private static final String TAG = "AhomeFragment";
    Context context;
    private MicroApiImpl homeDataManager;
    List<Banner> bannerList;

    private GoodsPopularAdapter popularAdapter;
    List<StoreList> storeLists;
    StoreListAdapter storeAdapter;

    List<ArticleList> articleList;
    PopupWindow popupWindow;

    private View popupView;
    private BannerCarousel bannerCarousel;
    @ViewById
    MyListView insContentList;
    @ViewById
    PullToRefreshScrollView mainRefresh;
    @ViewById
    PullToRefreshScrollView insRefresh;
    @ViewById
    RelativeLayout noDataLayout;
    @ViewById
    ImageView guideOverlay, insGuideOverlay;
    @ViewById
    RelativeLayout insGuideLayout;
    @ViewById
    ImageView titleArrow;
    @ViewById
    TextView titleText;
    @ViewById
    ImageView searchButton, messageButton;

    @ViewById
    RecyclerView newProductsList;
    List<GoodsNew> newGoodsList;
    NewGoodsAdapter newProductsAdapter;
    @ViewById
    CoverFlow popularCoverFlow;
    List<GoodsPopular> popularList;
    public View rootView;

    /*专区*/
    @ViewById
    RecyclerView featuredList;
    List<SpecialList> specialList;
    SpecialListAdapter specialAdapter;
    /*猜您喜欢*/
    @ViewById
    RecyclerView relatedList;
    List<GuessLike> guessLikeList;
    GuessLikeAdapter guessLikeAdapter;


    @ViewById
    RecyclerView designerBandList;

    boolean isLoadingHome = false;

    boolean personalLikeLoaded = false;


    /**
     * Next page number passed to fetchNewPersonalList; reloadIns sets it back to 1 when it clears the
     * feed.
     */
    int page = 1;

    /**
     * loadMore sets this back to false when it stops early because noMoreData is true.
     */
    boolean isLoading = false;

    /**
     * While true, loadMore makes no request and shows the no-more toast instead; reloadIns sets it
     * back to false only when goodsList already exists.
     */
    boolean noMoreData = false;
    boolean insLoaded = false;
    boolean showBanner = true;
    boolean homeLoaded = false;
    boolean isVisibleFirst = true;
    /**
     * Tracks whether the title popup is open; handleClick flips it on each title tap and swaps the
     * arrow icon to match.
     */
    public boolean titleExpanded = false;

    /**
     * onAttach runs before onCreate and already sets context; this only reassigns it from
     * getContext when the fragment is added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAdded()) { context = getContext();}
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    private boolean isFirstLoad = true;

    /**
     * Called from AhomeFragment_.onViewChanged after every view field is bound, so all fields used
     * here are non-null only if the layout contains those ids.
     */
    @AfterViews
    void afterViews() {
        // Stores the screen density in a shared static field for use outside this class.
        AppConfig.displayScale = getResources().getDisplayMetrics().density;
        // The guide overlay appears only the first time; the flag is saved as soon as it is shown,
        // so later view creations hide it even if the user never tapped it.
        if (UserPrefs.isHomeGuideShown(context)) {
            guideOverlay.setVisibility(View.GONE);
        } else {
            guideOverlay.setVisibility(View.VISIBLE);
            UserPrefs.setHomeGuideShown(context, true);
        }
        homeDataManager = new MicroApiImpl();
        // Enables the onEventMainThread methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Each horizontal list gets its own layout manager instance because a RecyclerView
        // LayoutManager can be attached to only one RecyclerView at a time.
        ScrollLinearLayoutManager mLayoutManager = new ScrollLinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        /**新品*/
        newProductsList.setLayoutManager(mLayoutManager);
        /**专区*/
        ScrollLinearLayoutManager mLayoutManager2 = new ScrollLinearLayoutManager(context);
        mLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        featuredList.setLayoutManager(mLayoutManager2);
        /*猜您喜欢*/
        ScrollLinearLayoutManager mLayoutManager3 = new ScrollLinearLayoutManager(context);
        mLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        relatedList.setLayoutManager(mLayoutManager3);
        ScrollLinearLayoutManager mLayoutManager4 = new ScrollLinearLayoutManager(context);
        mLayoutManager4.setOrientation(RecyclerView.HORIZONTAL);
        reDesignList.setLayoutManager(mLayoutManager4);
        ScrollLinearLayoutManager mLayoutManager5 = new ScrollLinearLayoutManager(context);
        mLayoutManager5.setOrientation(RecyclerView.HORIZONTAL);
        designerBandList.setLayoutManager(mLayoutManager5);
        // 最in牌友
        ScrollLinearLayoutManager mLayoutManager6 = new ScrollLinearLayoutManager(context);
        mLayoutManager6.setOrientation(RecyclerView.HORIZONTAL);
        // Spacing of 10 is passed to the decoration; only this row gets it, and adding it
        // on every view rebuild would stack the spacing.
        hotPersonList.addItemDecoration(new ItemSpacingDecoration(10, RecyclerView.HORIZONTAL, context));
        hotPersonList.setLayoutManager(mLayoutManager6);
        // Sizes the banner pager through ScreenLayoutUtils before any banner data arrives;
        // setupBanner applies the same sizing again.
        ViewGroup.LayoutParams vpLayout = viewPager.getLayoutParams();
        ScreenLayoutUtils.sizeFullWidthRatio221To375((Activity) context, vpLayout);
        viewPager.setLayoutParams(vpLayout);
        // Order matters: listeners are attached first, then resetLists makes sure every backing
        // list exists, and only then does loadHome start the request that fills them.
        initListeners();
        resetLists();
        loadHome();
    }

    /**
     * 给控件设置监听
     */
    private void initListeners() {
        mainRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mainRefresh.setOnRefreshListener(new HomeRefreshListener(this));
        popularCoverFlow.setOnItemClickListener(new HomeGoodsItemClickListener(this));
        popularCoverFlow.setOnItemSelectedListener(new HomeItemSelectionListener(this));
        insRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        insRefresh.setOnRefreshListener(new HomeScrollRefreshListener(this));
    }

    @Click({R.id.v_bg_guide, R.id.rl_home_title, R.id.ll_search, R.id.ll_mb, R.id
            .rl_db_more, R.id.iv_ins_camera, R.id.iv_ins_up, R.id.rl_bg_guide_ins, R.id.rl_no_data})
    void handleClick(View v) {
        // Every id listed in @Click arrives here through the click relays that AhomeFragment_
        // attaches.
        switch (v.getId()) {
            case R.id.v_bg_guide:
                guideOverlay.setVisibility(View.GONE);
                break;
            case R.id.rl_no_data:
                ToastUtils.showShort(getResources().getString(R.string.text_refresh_ing));
                // Retry for the no-data screen: a toast now, then HomeDataRunnable with this
                // fragment runs after 500 ms.
                new Handler().postDelayed( new HomeDataRunnable(this), 500);
                break;
            case R.id.rl_home_title:
                // Closing dismisses the popup that the previous expand created; each expand builds
                // a new popup in showTitlePopup.
                if (titleExpanded) {
                    titleArrow.setImageResource(R.mipmap.icon_title_down_normal);
                    titleExpanded = false;
                        popupWindow.dismiss();
                } else {
                    titleArrow.setImageResource(R.mipmap.icon_title_up_press);
                    titleExpanded = true;
                    showTitlePopup();
                }
                break;
            case R.id.ll_search: //这是搜索的listener
                SearchMoreActivity_.intent(this).start();
                break;
            case R.id.ll_mb: //这是消息盒子的listener
                // The message box needs a login; otherwise ReLoginActivity opens with extra
                // backType set to 0.
                if (UserPrefs.isLoggedIn(context)) {
                    MessageBoxActivity_.intent(this).start();
                } else {
                    ReLoginActivity_.intent(context).extra("backType", 0).start();
                }
                break;
            case R.id.rl_db_more:
                DesignerBrandActivity_.intent(context).start();
                break;
            case R.id.iv_ins_camera:
                // Three outcomes: not logged in opens ReLoginActivity; logged in with isInsExplain
                // false opens InstantaneousPhotoActivity; logged in with isInsExplain true opens
                // UploadShowActivity.
                if (UserPrefs.isLoggedIn(context)) {
                    if (!UserPrefs.isInsExplain(context)) {
                        InstantaneousPhotoActivity_.intent(getContext()).start();
                    } else {
                        UploadShowActivity_.intent(context).start();
                    }
                } else {
                    ReLoginActivity_.intent(context).start();
                }
                break;
            case R.id.iv_ins_up:
                // Scrolls the ScrollView inside the feed's pull-to-refresh wrapper back to the
                // top.
                ScrollView scrollView= insRefresh.getRefreshableView();
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.rl_bg_guide_ins:
                // Dismissing the feed guide also reveals the camera button.
                insGuideLayout.setVisibility(View.GONE);
                insCameraButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showTitlePopup() {
        // Inflates a new view and a new PopupWindow on every call, so popupWindow always refers to
        // the one shown last.
        popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_layout, null);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupView);
        // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT: full
        // width, height fitted to content.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvPop1 = (TextView) popupView.findViewById(R.id.tv_pop1);
        TextView tvPop2 = (TextView) popupView.findViewById(R.id.tv_pop2);
        ImageView ivPopChoose1 = (ImageView) popupView.findViewById(R.id.iv_pop_choose1);
        ImageView ivPopChoose2 = (ImageView) popupView.findViewById(R.id.iv_pop_choose2);
        RelativeLayout rlPopIns = (RelativeLayout) popupView.findViewById(R.id.rl_pop_ins);
        RelativeLayout rlPopCover = (RelativeLayout) popupView.findViewById(R.id.rl_pop_cover);
        RelativeLayout rlPopOther = (RelativeLayout) popupView.findViewById(R.id.rl_pop_other);
        // Taps on the area outside the two options go to HomeDropdownCloseListener, which receives
        // that area.
        rlPopOther.setOnClickListener(new HomeDropdownCloseListener(this, rlPopOther));
        // Example: selectedIndex 0 makes option 1 dark (#333333) with its check mark visible, and
        // option 2 grey (#959696) with its mark gone.
        if (selectedIndex == 0) {
            tvPop2.setTextColor(Color.parseColor("#959696"));
            tvPop1.setTextColor(Color.parseColor("#333333"));
            ivPopChoose1.setVisibility(View.VISIBLE);
            ivPopChoose2.setVisibility(View.GONE);
        } else {
            tvPop1.setTextColor(Color.parseColor("#959696"));
            tvPop2.setTextColor(Color.parseColor("#333333"));
            ivPopChoose2.setVisibility(View.VISIBLE);
            ivPopChoose1.setVisibility(View.GONE);
        }
        rlPopCover.setOnClickListener(new HomeCoverOptionListener(this));
        rlPopIns.setOnClickListener(new HomeInspectionOptionListener(this));
        // Anchored below titleLayout, so the popup opens under the title bar.
        popupWindow.showAsDropDown(titleLayout);
    }

    /**
     * Creates each list on the first call and clears it on later calls. The list objects stay the
     * same, so adapters already built over them can simply be notified.
     */
    private void resetLists() {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
        if (newGoodsList == null) {
            newGoodsList = new ArrayList<>();
        } else {
            newGoodsList.clear();
        }
        if (popularList == null) {
            popularList = new ArrayList<>();
        } else {
            popularList.clear();
        }
        if (specialList == null) {
            specialList = new ArrayList<>();
        } else {
            specialList.clear();
        }
        if (storeLists == null) {
            storeLists = new ArrayList<>();
        } else {
            storeLists.clear();
        }
        if (articleList == null) {
            articleList = new ArrayList<>();
        } else {
            articleList.clear();
        }
        if (guessLikeList == null) {
            guessLikeList = new ArrayList<>();
        } else {
            guessLikeList.clear();
        }
        if (favoritesList == null) {
            favoritesList = new ArrayList<>();
        } else {
            favoritesList.clear();
        }
        if (personalLikeList == null) {
            personalLikeList = new ArrayList<>();
        } else {
            personalLikeList.clear();
        }
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        } else {
            goodsList.clear();
        }
    }

    final void loadHome() {
        // The response goes to HomeDataHandler2 with this fragment, keyed by the current user's
        // key.
        homeDataManager.fetchNewHome(context, getCurrentUser().getKey(), new HomeDataHandler2(this));

    }

    public void loadInsData() {
        // Requests the personal-likes data that fills the hot-person row, handled by
        // HomeConcernHandler.
        homeDataManager.fetchPersonalLikes(context, getCurrentUser().getKey(), new HomeConcernHandler(this));


    }


    final void loadMore() {
        // Example: if noMoreData is true, a toast appears, isLoading is cleared and HomeReloadTask
        // runs after 500 ms with no request. Otherwise page number `page` is requested and
        // HomeContentHandler receives the result.
        if (noMoreData) {
            new Handler().postDelayed(new HomeReloadTask(this), 500);
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            isLoading = false;
        } else {
            homeDataManager.fetchNewPersonalList(context, getCurrentUser().getKey(), page, new HomeContentHandler(this));
        }
    }

    final void setupBanner() {
        // Applies the same pager sizing as afterViews before the carousel starts.
        ViewGroup.LayoutParams vpLayout = viewPager.getLayoutParams();
        ScreenLayoutUtils.sizeFullWidthRatio221To375((Activity) context, vpLayout);
        viewPager.setLayoutParams(vpLayout);
        // The first call builds the carousel over bannerList; each call restarts it. The two 4
        // arguments are passed to BannerCarousel as given.
        if (bannerCarousel == null) {
            // Built only once, over bannerList, so later banner updates must change that same
            // list.
            bannerCarousel = new BannerCarousel(context, viewPager, dotsLayout, 4, 4, bannerList);
            bannerCarousel.setOnItemClickListener(new HomeBannerClickListener2(this));
        }
        bannerCarousel.start();
    }

    final void showNewProducts() {
        // The empty placeholder is hidden on every call, even when newGoodsList is empty.
        newProductsEmpty.setVisibility(View.GONE);
        if (newProductsAdapter == null) {
            newProductsAdapter = new NewGoodsAdapter((Activity) context, newGoodsList);
            newProductsList.setAdapter(newProductsAdapter);
        } else {
            newProductsAdapter.notifyDataSetChanged();
        }
    }

    final void showPopular() {
        // Unlike the other rows, nothing changes for an empty list, so the placeholder stays
        // visible.
        if (popularList.size() != 0) {
            popularEmpty.setVisibility(View.GONE);
            if (popularAdapter == null) {
                popularAdapter = new GoodsPopularAdapter(context, R.layout.lv_new_item_item_ahome, popularList);
                popularCoverFlow.setAdapter(popularAdapter);
            } else {
                popularAdapter.notifyDataSetChanged();
            }
            // Starts the selection at Integer.MAX_VALUE / 2, which is 1073741823.
            popularCoverFlow.setSelection(Integer.MAX_VALUE / 2);
            popularCoverFlow.setGravity(Gravity.CENTER_VERTICAL);
            // The negative spacing of -100 is passed to CoverFlow on each call.
            popularCoverFlow.setSpacing(-100);
        }
    }

    final void showSpecial() {
        // The placeholder is hidden whatever the size of specialList.
        featuredEmpty.setVisibility(View.GONE);
        if (specialAdapter == null) {
            specialAdapter = new SpecialListAdapter((Activity) context, specialList);
            featuredList.setAdapter(specialAdapter);
        } else {
            specialAdapter.notifyDataSetChanged();
        }
    }

    final void showDesignerBands() {
        // The placeholder is hidden whatever the size of storeLists.
        designerBrandEmpty.setVisibility(View.GONE);
        if (storeAdapter == null) {
            storeAdapter = new StoreListAdapter((Activity) context, storeLists);
            designerBandList.setAdapter(storeAdapter);
        } else {
            storeAdapter.notifyDataSetChanged();
        }
    }

    final void showReDesign() {
        // The placeholder is hidden whatever the size of articleList.
        reDesignEmpty.setVisibility(View.GONE);
        if (articleAdapter == null) {
            articleAdapter = new ArticleListAdapter((Activity) context, articleList);
            reDesignList.setAdapter(articleAdapter);
        } else {
            articleAdapter.notifyDataSetChanged();
        }
    }

    final void showGuessLike() {
        // The placeholder is hidden whatever the size of guessLikeList.
        guessLikeEmpty.setVisibility(View.GONE);
        if (guessLikeAdapter == null) {
            guessLikeAdapter = new GuessLikeAdapter((Activity) context, guessLikeList);
            relatedList.setAdapter(guessLikeAdapter);
        } else {
            guessLikeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No empty placeholder exists for this row; only the adapter is created or notified.
     */
    final void showPersonalLike() {
        if (personalLikeAdapter == null) {
            personalLikeAdapter = new HotPersonAdapter((Activity) context, personalLikeList);
            hotPersonList.setAdapter(personalLikeAdapter);
        } else {
            personalLikeAdapter.notifyDataSetChanged();
        }
    }

    final void showInsContent() {
        if (insAdapter == null) {
            // The third argument, 0, is passed to InspectionListAdapter as given.
            insAdapter = new InspectionListAdapter(context, goodsList, 0);
            insContentList.setAdapter(insAdapter);
        } else {
            insAdapter.notifyDataSetChanged();
        }
    }

    /**
     * If goodsList is null, the list is only created, and page and noMoreData keep their values.
     * Otherwise the feed is cleared, noMoreData is reset and page returns to 1. In both cases
     * loadMore then runs.
     */
    final void reloadIns() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        } else {
            goodsList.clear();
            noMoreData = false;
            page = 1;
        }
        loadMore();
    }

    /**
     * Receives StoreAdd events and takes no action.
     */
    public void onEventMainThread(Event.StoreAdd storeAdd) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the home data through loadRefreshedHome and then the personal-likes row.
     */
    public void onEventMainThread(Event.RefreshHome refreshHome) {
        loadRefreshedHome();
        loadInsData();
    }

    private void loadRefreshedHome() {
        // Same request as loadHome, but the response goes to GuessLikeHandler.
        homeDataManager.fetchNewHome(context, getCurrentUser().getKey(), new GuessLikeHandler(this));

    }

    public void onEventMainThread(Event.RefreshInsLike refreshInsLike) {
        // Only type 0 is handled. position must be a valid index in goodsList, and insAdapter must
        // already exist, because both are used without checks.
        if (refreshInsLike.getType() == 0) {
            int position = refreshInsLike.getPosition();
            String likeCount = refreshInsLike.getLikeCount();
            int isLike = refreshInsLike.getIsLike();
            goodsList.get(position).setIs_like(isLike);
            goodsList.get(position).setLike_count(likeCount);
            insAdapter.notifyDataSetChanged();
        }

    }

}
