/*
 * Builds a three-page content screen. The first page holds its own two-page sub-pager of
 * pull-to-refresh article lists. The second page is a scroll view with a short article list and a
 * horizontal picture strip, and the third is another pull-to-refresh article list. afterViews
 * wires the pagers, selects the current tab and starts the first list request. Each later tab
 * switch goes through updateTabColors or updateWySayTab, where a boolean per page lets that page's
 * first request fire only once. Every fetch goes to cmsApi with a category number, a page and a
 * handler built with this fragment. Each bind method creates its adapter on the first call and
 * only notifies it after that.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.ShoppingCarActivity_;
import cn.ixlalor.wantease.adapter.ArticleAdapter;
import cn.ixlalor.wantease.adapter.ArticleAdapter2;
import cn.ixlalor.wantease.adapter.CmsArticleAdapter;
import cn.ixlalor.wantease.adapter.ReviewPicAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.adapter.YLifeArticleAdapter;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.entity.CmsLike;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.PhotoApi;
import cn.ixlalor.wantease.api.ArticleApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.MyListView;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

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

@EFragment(R.layout.fragment_art_circle)
public class ArtCircleFragment extends BaseFragment {
    @ViewById
    TextView wySayTab;
    @ViewById
    TextView yLifeTab;
    @ViewById
    TextView carpenterTab;
    @ViewById
    ImageView wySayIndicator;
    @ViewById
    ImageView yLifeIndicator;
    @ViewById
    ImageView carpenterIndicator;

    @ViewById
    ViewPager mainPager;
    @ViewById
    TextView cartCountView;

    /**
     * Page order here is the main pager index: 0 is the say page, 1 the yLife page, 2 the
     * carpenter page, matching mainTabIndex.
     */
    private List<View> pageViews;
    private ViewPagerAdapter mainPagerAdapter;

    LinearLayout wySayTitleLayout;

    private PhotoApi cmsApi;
    private OrderApi likeApi;

    private ViewPagerAdapter saySubAdapter;

    private List<View> saySubViews;
    private ImageView wySayTabImage;
    private ImageView workshopTabImage;
    private ViewPager wySayPager;

    @AfterViews
    void afterViews() {
        // Registration pairs with the unregister in onDestroy, so like events reach
        // onEventMainThread only while the fragment lives.
        EventBus.getDefault().register(this);
        cmsApi = new ArticleApiImpl();
        likeApi = new RemoteApiImpl();
        // arrays

        articleList = new ArrayList<>();
        // The lists are created before any view or request uses them, so bindYLifeAdapter and the
        // bind methods never see a null list after startup.
        interviewArticles = new ArrayList<>();
        yLifeArticles = new ArrayList<>();
        reviewPics = new ArrayList<>();
        carpenterArticles = new ArrayList<>();


        // The pagers and their adapters must exist before showMainTab calls setCurrentItem and
        // before the first request.
        initMainPager();

        showMainTab();
        loadArticles();

    }

    @Click({R.id.tv_wy_say, R.id.tv_y_life, R.id.tv_y_carpenter, R.id.rl_shopping_car})
    void handleClick(View targetView) {
        switch (targetView.getId()) {
            case R.id.tv_wy_say:
                // The index set here must match the page order built in initMainPager.
                mainTabIndex = 0;
                showMainTab();
                break;
            case R.id.tv_y_life:
                mainTabIndex = 1;
                showMainTab();
                break;
            case R.id.tv_y_carpenter:
                mainTabIndex = 2;
                showMainTab();
                break;
            case R.id.rl_shopping_car:
                if (UserPrefs.isLoggedIn(getActivity())) {
                    ShoppingCarActivity_.intent(getActivity()).start();
                } else {
                    // A user who is not logged in is sent to re-login with backType 3 instead of
                    // the cart.
                    ReLoginActivity_.intent(getActivity()).extra("backType", 3).start();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MineFragment.cartCount is a shared string; when it is empty the badge keeps its current
        // visibility, "0" hides it and "2" shows the text "2".
        if (!MineFragment.cartCount.equals("")) {
            if (Integer.valueOf(MineFragment.cartCount) > 0) {
                cartCountView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafely(cartCountView, MineFragment.cartCount);
            } else {
                cartCountView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 0 selects the say page, 1 the yLife page, 2 the carpenter page.
     */
    public int mainTabIndex = 0;

    /**
     * All three tabs are first reset to grey with hidden indicators, then only the selected one is
     * highlighted, so an index outside 0 to 2 leaves every tab unselected.
     */
    void updateTabColors(int selectedIndex) {

        wySayTab.setTextColor(getResources().getColor(R.color.color_999999));
        yLifeTab.setTextColor(getResources().getColor(R.color.color_999999));
        carpenterTab.setTextColor(getResources().getColor(R.color.color_999999));
        wySayIndicator.setVisibility(View.INVISIBLE);
        yLifeIndicator.setVisibility(View.INVISIBLE);
        carpenterIndicator.setVisibility(View.INVISIBLE);
        switch (selectedIndex) {
            case 0:
                wySayIndicator.setVisibility(View.VISIBLE);
                wySayTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 1:
                // workshopLoaded makes the yLife article and picture requests fire only on the
                // first selection; later visits reuse the loaded data until a pull refresh.
                if (!workshopLoaded) {
                    workshopLoaded = true;
                    loadYLifeData();
                    loadWorkshopArticles();
                }
                yLifeIndicator.setVisibility(View.VISIBLE);
                yLifeTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
            case 2:
                // carpenterLoaded plays the same one-time role for the carpenter list; later pages
                // come through loadCarpenter directly.
                if (!carpenterLoaded) {
                    carpenterLoaded = true;
                    loadCarpenter();
                }
                carpenterIndicator.setVisibility(View.VISIBLE);
                carpenterTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
        }
    }

    public void showMainTab() {
        updateTabColors(mainTabIndex);
        // Callers set mainTabIndex first; the tab strip and the pager then move to the same index.
        mainPager.setCurrentItem(mainTabIndex);
    }


    void initMainPager() {

        pageViews = new ArrayList<>();
        initWySayPage();

        // Inflating with a null parent drops the root's layout attributes; the view is attached
        // later by ViewPagerAdapter.
        View yLifePageView = LayoutInflater.from(getContext()).inflate(R.layout.vp_y_life, null);
        scrollRefreshView = (PullToRefreshScrollView) yLifePageView.findViewById(R.id.pull_refresh_scrollview);
        yLifeListView = (MyListView) yLifePageView.findViewById(R.id.lv_y_life);
        seeMoreView = (TextView) yLifePageView.findViewById(R.id.tv_see_more);
        reviewPicView = (RecyclerView) yLifePageView.findViewById(R.id.rv_review_pic);
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getActivity());
        // The horizontal layout makes the review pictures a sideways strip inside the vertical
        // scroll view.
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        reviewPicView.setLayoutManager(layoutManager);

        scrollRefreshView.setOnRefreshListener(new ArtCircleYLifeRefreshListener(this));
        yLifeListView.setOnItemClickListener(new ArtCircleHotItemClickListener(this));
        seeMoreView.setOnClickListener(new ArtCircleMoreClickListener(this));
        pageViews.add(yLifePageView);

        View carpenterPageView = LayoutInflater.from(getContext()).inflate(R.layout.vp_z_carpenter, null);
        carpenterListView = (PullToRefreshListView) carpenterPageView.findViewById(R.id.prt_lv_z_carpenter);
        // Only the pull-down refresh gesture is enabled on this list.
        carpenterListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        carpenterListView.setOnRefreshListener(new ArtCircleCarpenterRefreshListener(this));
        carpenterListView.setOnScrollListener(new ArtCircleCarpenterScrollListener(this));
        carpenterListView.setOnItemClickListener(new ArtCircleItemClickListener2(this));
        pageViews.add(carpenterPageView);

        mainPagerAdapter = new ViewPagerAdapter(pageViews);
        mainPager.setAdapter(mainPagerAdapter);
        // The listener is added after the adapter, so the page-change callbacks start with all
        // three pages in place.
        mainPager.addOnPageChangeListener(new ArtCircleTabPageListener(this));
    }

    /**
     * The wySayClickListener field is already set here because field initializers run at
     * construction, before afterViews. initSayPages must run before showWySayTab, which moves
     * wySayPager, and the say page is added before the others so it becomes index 0.
     */
    private void initWySayPage() {
        View say_page = LayoutInflater.from(getContext()).inflate(R.layout.vp_wy_say, null);
        wySayTitleLayout = (LinearLayout) say_page.findViewById(R.id.ll_wy_chil_title);
        wySayTabImage = (ImageView) say_page.findViewById(R.id.iv_y_see);
        workshopTabImage = (ImageView) say_page.findViewById(R.id.iv_y_workshop);
        wySayPager = (ViewPager) say_page.findViewById(R.id.vp_wy_content);
        wySayTabImage.setOnClickListener(wySayClickListener);
        workshopTabImage.setOnClickListener(wySayClickListener);
        initSayPages();
        showWySayTab();
        pageViews.add(say_page);
    }

    /**
     * Sub-page 0 is the saySeeListView list and sub-page 1 is the workshopListView list.
     */
    int saySubIndex = 0;

    private void initSayPages() {

        saySubViews = new ArrayList<>();

        View proExpView = LayoutInflater.from(getContext()).inflate(R.layout.vp_chil_y_see, null);
        // This list shows articleList, fetched with category 3.
        saySeeListView = (PullToRefreshListView) proExpView.findViewById(R.id.prt_lv_pro_exp);
        saySeeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        saySeeListView.setOnRefreshListener(new ArtCircleArticleRefreshListener(this));
        saySeeListView.setOnScrollListener(new ArtCircleArticleScrollListener(this));
        saySeeListView.setOnItemClickListener(new ArtCircleItemClickListener(this));
        saySubViews.add(proExpView);

        View interviewView = LayoutInflater.from(getContext()).inflate(R.layout.vp_chil_y_workshop, null);
        // This list shows interviewArticles, fetched with category 1.
        workshopListView = (PullToRefreshListView) interviewView.findViewById(R.id.prt_lv_interview);
        workshopListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        workshopListView.setOnRefreshListener(new ArtCircleInterviewRefreshListener(this));
        workshopListView.setOnScrollListener(new ArtCircleInterviewScrollListener(this));
        workshopListView.setOnItemClickListener(new ArtCircleTypeOneItemClickListener(this));

        saySubViews.add(interviewView);

        saySubAdapter = new ViewPagerAdapter(saySubViews);
        wySayPager.setAdapter(saySubAdapter);
        wySayPager.addOnPageChangeListener(new ArtCirclePageListener(this));
    }

    private View.OnClickListener wySayClickListener = new ArtCircleTabClickListener(this);

    /**
     * Sub-tab 1 loads its list only on its first selection. Sub-tab 0 is loaded eagerly by
     * loadArticles in afterViews.
     */
    final void updateWySayTab(int selectedIndex) {
        wySayTabImage.setSelected(false);
        workshopTabImage.setSelected(false);
        switch (selectedIndex) {
            case 0:
                wySayTabImage.setSelected(true);
                break;
            case 1:
                if (!sayLoaded) {
                    sayLoaded = true;
                    loadInterview();
                }
                workshopTabImage.setSelected(true);
                break;
        }
    }

    final void showWySayTab() {
        // The selection is updated before the sub-pager moves, so sub-tab 1's first load starts on
        // this call.
        updateWySayTab(saySubIndex);
        wySayPager.setCurrentItem(saySubIndex);
    }


    /**
     * Guards the single first loadInterview call made from updateWySayTab.
     */
    boolean sayLoaded = false;


    PullToRefreshListView saySeeListView;
    /**
     * Once set, loadArticles only shows a toast until refreshArticleList clears the flag.
     */
    boolean noMoreArticles = false;
    List<CmsArticle> articleList;
    /**
     * The page number sent with the next category 3 request; it starts at 1 and is reset to 1 on
     * refresh.
     */
    int articlePage = 1;
    int tabPage = 1;
    CmsArticleAdapter proExpAdapter;
    boolean articleRequestRunning = false;
    /**
     * In the generated subclass this runs through a main-thread Handler post. When articleList is
     * null only a new list is made, and the page and flag keep their values.
     */
    @UiThread
    void refreshArticleList() {
        //手动刷新the ListView
        if (articleList == null) {
            articleList = new ArrayList<>();
        } else {
            articleList.clear();
            noMoreArticles = false;
            articlePage = 1;
        }
        loadArticles();
    }

    final void loadArticles() {

        if (noMoreArticles) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            // Sends category 3 and the current articlePage; the handler receives this fragment.
            cmsApi.fetchArticleList(getContext(), 3,
            articlePage, new ArtCircleArticleHandler(this));
        }
    }
     /**
      * Later calls only notify the adapter, so articleList must be changed in place rather than
      * replaced, which is why refreshArticleList clears it.
      */
     final void bindArticleAdapter() {
        if (proExpAdapter == null) {
            proExpAdapter = new CmsArticleAdapter(getActivity(), R.layout.lv_pro_exp_article_item, articleList);
            saySeeListView.setAdapter(proExpAdapter);
        } else {
            proExpAdapter.notifyDataSetChanged();
        }
    }
     CmsLike likeResult;
     boolean likeSaved = false;
     CmsLike unlikeResult;
    /**
     * EventBus delivers events on the main thread to methods with this name, so the request below
     * starts from the UI thread.
     */
    public void onEventMainThread(Event.CmsLikeSave cmsLikeSave) {
                likeArticle(cmsLikeSave);
        }
    /**
     * The like event is routed to likeArticle, and the handler receives the event for its
     * follow-up.
     */
    private void likeArticle(final Event.CmsLikeSave event) {
        likeApi.likeArticle(getActivity(), getCurrentUser().getKey(),
                event.getArticle_id(), new ArtCircleLikeToggleHandler(this, event));
    }

    /**
     * Mirrors likeArticle through likeApi.unlikeArticle and ArtCircleUnlikeHandler, passing the
     * same event on.
     */
    void unlikeArticle(final Event.CmsLikeSave event) {
        likeApi.unlikeArticle(getActivity(), getCurrentUser().getKey(),
                event.getArticle_id(), new ArtCircleUnlikeHandler(this, event));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to a destroyed fragment and keep calling
        // onEventMainThread.
        EventBus.getDefault().unregister(this);
    }

    // Interview
    PullToRefreshListView workshopListView;
    private ArticleAdapter interviewAdapter;
    boolean interviewPageLoaded = false;
    boolean interviewLoading = false;
    List<CmsArticle> interviewArticles;
    /**
     * Set true to stop further interview requests; only refreshInterview resets it.
     */
    boolean interviewNoMore = false;
    int interviewPage = 1;

    /**
     * Clears the list in place and restarts from page 1, so the adapter bound to interviewArticles
     * keeps working.
     */
    final void refreshInterview() {
        if (interviewArticles == null) {
            interviewArticles = new ArrayList<>();
        } else {
            interviewArticles.clear();
            interviewPage = 1;
            interviewNoMore = false;
        }
        loadInterview();
    }

    final void loadInterview() {
        if (interviewNoMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            // Sends category 1 and the current interviewPage.
            cmsApi.fetchArticleList(getContext(), 1,
                interviewPage, new ArtCircleInterviewHandler(this));
        }
    }

    final void bindInterviewAdapter() {
        if (interviewAdapter == null) {
            // Created once with interviewArticles; later binds only notify.
            interviewAdapter = new ArticleAdapter(getActivity(), R.layout.lv_interview_article_item, interviewArticles);
            workshopListView.setAdapter(interviewAdapter);
        } else {
            interviewAdapter.notifyDataSetChanged();
        }
    }


    PullToRefreshScrollView scrollRefreshView;
    private MyListView yLifeListView;
    private YLifeArticleAdapter yLifeAdapter;
    /**
     * The adapter is built on this final list, and bindYLifeAdapter refills it in place each time.
     */
    private final List<CmsArticle> yLifeShown = new ArrayList<>();
    /**
     * The fetched category 5 articles; only the first three are shown.
     */
    List<CmsArticle> yLifeArticles;
    private TextView seeMoreView;
    private RecyclerView reviewPicView;
    /**
     * The fetched category 4 articles shown as the picture strip, with an empty item appended by
     * bindReviewPics.
     */
    List<CmsArticle> reviewPics;
    private ReviewPicAdapter reviewPicAdapter;


    boolean likeDropped = false;
    boolean yLifeLoaded = false;
    boolean reviewPicsLoaded = false;
    boolean interviewRequestRunning = false;
    int interviewTabPage = 1;


    /**
     * Both requests always ask for page 1, so a pull refresh replaces the yLife page's contents
     * rather than adding to them.
     */
    final void reloadYLife() {
        if (yLifeArticles == null) {
            yLifeArticles = new ArrayList<>();
        } else {
            yLifeArticles.clear();
        }

        if (reviewPics == null) {
            reviewPics = new ArrayList<>();
        } else {
            reviewPics.clear();
        }
        loadYLifeData();
        loadWorkshopArticles();
    }

    private void loadYLifeData() {
        cmsApi.fetchArticleList(getContext(), 5, 1,
            new ArtCircleYLifeHandler(this));
    }


    /**
     * Shows the first three fetched articles only when at least three exist. With 5 articles,
     * items 0 to 2 are copied. With 2, the size check fails on each pass and the list shows
     * nothing. With exactly 3, all three are shown.
     */
    final void bindYLifeAdapter() {
        List<CmsArticle> data = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            if (yLifeArticles.size() >= 3) {
                data.add(yLifeArticles.get(i));
            }
        }


        // The adapter keeps yLifeShown. Later calls refill that list in place and notify it,
        // so each fresh selection built here is displayed.
        yLifeShown.clear();
        yLifeShown.addAll(data);
        if (yLifeAdapter == null) {
            yLifeAdapter = new YLifeArticleAdapter(getActivity(), R.layout.lv_y_life_item,
               yLifeShown);
            yLifeListView.setAdapter(yLifeAdapter);
        } else {
            yLifeAdapter.notifyDataSetChanged();
        }


    }

    private void loadWorkshopArticles() {
        cmsApi.fetchArticleList(getContext(), 4, 1,
            new ArtCircleReviewPicHandler(this));
    }


    /**
     * Each call appends one empty CmsArticle at the end, so 4 fetched pictures give 5 items. A
     * second call without clearing reviewPics would add another, and reloadYLife clears it before
     * refetching.
     */
    final void bindReviewPics() {

        if (reviewPics != null) {
            CmsArticle emptyArticle = new CmsArticle();
            reviewPics.add(reviewPics.size(), emptyArticle);
        }

        if (reviewPicAdapter == null) {
            reviewPicAdapter = new ReviewPicAdapter(getActivity(), reviewPics);
            reviewPicView.setAdapter(reviewPicAdapter);
        } else {
            reviewPicAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Set by the first selection of tab 1 and never reset, so switching back later triggers no new
     * requests.
     */
    private boolean workshopLoaded = false;


     PullToRefreshListView carpenterListView;
    List<CmsArticle> carpenterArticles;
    private ArticleAdapter2 carpenterAdapter;
    boolean carpenterPageLoaded = false;
    /**
     * Set true to stop further carpenter requests; only refreshCarpenter clears it.
     */
    boolean carpenterNoMore = false;
    int carpenterPage = 1;
    int carpenterTabPage = 1;
    boolean carpenterLoading = false;


    /**
     * Clears the list in place and restarts from page 1 so the existing ArticleAdapter2 keeps its
     * list.
     */
    final void refreshCarpenter() {
        if (carpenterArticles == null) {
            carpenterArticles = new ArrayList<>();
        } else {
            carpenterArticles.clear();
            carpenterPage = 1;
            carpenterNoMore = false;
        }
        loadCarpenter();
    }

    final void loadCarpenter() {
        if (carpenterNoMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
        // Sends category 6 and the current carpenterPage.
        cmsApi.fetchArticleList(getContext(), 6,
            carpenterPage, new ArtCircleCarpenterHandler(this));
        }
    }
    final void bindCarpenterAdapter() {
        if (carpenterAdapter == null) {
            // Created once over carpenterArticles; later binds only notify.
            carpenterAdapter = new ArticleAdapter2(getActivity(),
                R.layout.lv_carpenter_item, carpenterArticles);
            carpenterListView.setAdapter(carpenterAdapter);
        } else {
            carpenterAdapter.notifyDataSetChanged();
        }
    }

    boolean carpenterRequestRunning = false;
    /**
     * Set by the first selection of tab 2 and never reset.
     */
    private boolean carpenterLoaded = false;
}
