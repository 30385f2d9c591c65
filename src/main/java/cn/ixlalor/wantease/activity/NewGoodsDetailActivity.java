/*
 * Shows one goods item and lets the user buy it, add it to the cart, collect it, follow its store
 * or share it. afterViews registers with EventBus, builds the API client and the reusable lists,
 * finds the banner fragment and requests the detail for goodsId. fillViews then draws the detail
 * from goodDetail and the shared lists: banner, prices, rating, highlights, guess-like cards,
 * store and favorites. Last, it loads the HTML body into the web view. The buy buttons open a spec
 * popup, where one color and one size fill selectedSpecs. Once both are chosen, findMatchingGoods
 * maps them through spec_list to another goods id and reloads with that id.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.CommendListAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavoritesData;
import cn.ixlalor.wantease.entity.GoodDetailGood;
import cn.ixlalor.wantease.entity.GoodsDetailGuessLike;
import cn.ixlalor.wantease.entity.GoodsEvaluate;
import cn.ixlalor.wantease.entity.GoodsEvaluateInfo;
import cn.ixlalor.wantease.entity.GoodsInfo;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.entity.SpecValue;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.entity.entities.CommendList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ProgressWebView;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;
import cn.ixlalor.wantease.weiget.SpecPopupWindow;
import cn.ixlalor.wantease.weiget.viewpagecycle.BannerViewFactory;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apmem.tools.layouts.FlowLayout;

@EActivity(R.layout.activity_goodsdetail)
public class NewGoodsDetailActivity extends BaseActivity {
    private static final String TAG = "NewGoodsDetailActivity";

    @ViewById
    TextView goodsNameView;
    @ViewById
    RelativeLayout bannerContainer;
    @ViewById
    TextView promotionPriceView,freightView,marketPriceView,
            salesView;
    @ViewById
    SimpleDraweeView favoriteAvatar1,favoriteAvatar2,favoriteAvatar3,favoriteAvatar4;
    /**
     * Filled by resetLists with the four avatar views in slot order 1 to 4. It is indexed in
     * parallel with favoriteLayouts, so slot j of one list belongs with slot j of the other.
     */
    List<SimpleDraweeView> favoriteAvatars;
    @ViewById
    TextView evaluationScoreView;
    @ViewById
    RelativeLayout favoritesLayout;
    @ViewById
    TextView jingleView;
    @ViewById
    RecyclerView commendRecyclerView;
    /**
     * The same instance is handed to CommendListAdapter. After that, fillViews only calls
     * notifyDataSetChanged, so resetLists clears this list rather than replacing it.
     */
    List<CommendList> commendList;
    CommendListAdapter commendAdapter;
    @ViewById
    SimpleDraweeView guessLikeImage1,guessLikeImage2;
    @ViewById
    RelativeLayout guessLikeLayout1,guessLikeLayout2;
    @ViewById
    TextView guessLikePrice1,guessLikePrice2,guessLikeName1,guessLikeName2;
    @ViewById
    SimpleDraweeView storeAvatar;
    @ViewById
    TextView storeNameView,storeCategoryView;

    /**
     * fillViews reads only positions 0 and 1, one for each guess-like card.
     */
    List<GoodsDetailGuessLike> guessLikeList;
    @ViewById
    ProgressWebView detailWebView;


    /**
     * Stays null until a detail response has been stored. The share and store clicks check it
     * before using it.
     */
    GoodDetailGood goodDetail;
    /**
     * setupBanner turns each entry into a Photo and a banner view. updatePopupInfo shows the first
     * entry's image in the spec popup.
     */
    List<ADInfo> bannerList;
    List<View> bannerViews;
    GoodsInfo goodsInfo;
    StoreHome storeHome;
    GoodsEvaluateInfo evaluateInfo;
    private CycleViewPager cycleViewPager;
    private CycleViewPager.ItemClickCallback cycleListener;
    List<FavoritesData> favoritesList;

    SpecPopupWindow specPopup;
    /**
     * Only buyAction is initialised to -1, while buyType starts at 0. The clicks in this class set
     * buyAction to 0 (add to cart) or 1 (buy now). showSpecPopup always sets buyType to 1 before
     * submitCart sends it.
     */
    int buyType,buyAction = -1;//0加入购物车，1立即购买，2两者皆可
    /**
     * Maps a spec number to its display name, and color and size choices share this one map. It is
     * cleared each time the popup opens, because the popup's spec views are rebuilt unselected.
     */
    Map<String,String> selectedSpecs;
    private SimpleDraweeView popPicView;
    private TextView popStockView,popPriceView;
    String cartId;
    /**
     * colorSpecs and sizeSpecs run in step with colorSpecViews and sizeSpecViews: position i of a
     * value list belongs to position i of its view list. The select methods depend on this when
     * they index both lists with the same i.
     */
    private List<SpecValue> colorSpecs,sizeSpecs;
    private List<View> colorSpecViews,sizeSpecViews;
    private List<RelativeLayout> favoriteLayouts;

    private PopupWindow specPopupWindow;
    private int lastIndex;
    String luckyBoxResult;
    boolean storeUnfollowed;
    /**
     * Carries the isBack or isFinish flag back to the caller with result code 1.
     */
    private Intent resultIntent;



    private List<GoodsEvaluate> evaluateList;

    /**
     * Holds one Photo per banner image and is appended to in setupBanner. resetLists clears it
     * only when bannerList already existed.
     */
    ArrayList<Photo> photoList = null;

    @ViewById ScrollView scrollView;

    @ViewById TextView collectView;

    /**
     * Injected from the launching intent. findMatchingGoods can later replace it with a variant's
     * id, and every later request, the body URL and the cart call then use the new value.
     */
    @Extra int goodsId;
    /**
     * Chooses the bottom action bar in afterViews: 0 for the buy and add buttons, 1 for the WeChat
     * send button.
     */
    @Extra int viewMode = 0;

    boolean detailLoaded = false,addedToCart = false, luckyBoxSucceeded =false,
            storeFollowed = false;
    private boolean unusedFlag2 = true;


    @ViewById ImageView wechatSendImage;
    @ViewById LinearLayout buyAndAddLayout;
    @ViewById RatingBar scoreBar;
    @ViewById RelativeLayout favoriteLayout1,favoriteLayout2,
            favoriteLayout3,favoriteLayout4, noDataLayout;

    OrderApi goodsApi;

    /**
     * Runs once the views are injected. resultIntent and photoList are created before resetLists,
     * whose banner branch clears photoList. The banner fragment and listener are looked up before
     * the detail request goes out.
     */
    @AfterViews
    void afterViews() {
        // Paired with unregister in onDestroy. Registration needs the onEventMainThread method
        // further down.
        EventBus.getDefault().register(this);
        goodsApi = new RemoteApiImpl();
        resultIntent = new Intent();
        photoList = new ArrayList<Photo>();
        resetLists();
        initCycleViewPager();
        loadGoodsDetail();
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commendRecyclerView.setLayoutManager(linearLayoutManager);
        // viewMode 0 shows the buy and add buttons and viewMode 1 shows the WeChat send button.
        // Any other value leaves the layout defaults in place.
        switch (viewMode){
            case 0:
                buyAndAddLayout.setVisibility(View.VISIBLE);
                wechatSendImage.setVisibility(View.GONE);
                break;
            case 1:
                buyAndAddLayout.setVisibility(View.GONE);
                wechatSendImage.setVisibility(View.VISIBLE);
                break;
        }



    }

    /**
     * The banner is a platform fragment declared in the layout and looked up by id. The platform
     * FragmentManager exists from API 11, so below that cycleViewPager stays null.
     */
    private void initCycleViewPager() {
        if (Build.VERSION.SDK_INT >= 11) {
            cycleViewPager = (CycleViewPager) getFragmentManager()
                    .findFragmentById(R.id.fragment_cycle_viewpager_goods);
        }
        cycleListener = new GoodsBannerClickListener(this);
    }

    /**
     * Clears a list that already exists, so objects such as the recycler adapter that hold it stay
     * valid, and creates any list that does not. The color spec lists, the spec view lists,
     * favoriteLayouts and selectedSpecs are always replaced with new instances.
     */
    private void resetLists() {
        if (sizeSpecs == null) {
            sizeSpecs = new ArrayList<SpecValue>();
        } else {
            sizeSpecs.clear();
        }
        if (favoriteAvatars == null) {
            favoriteAvatars = new ArrayList<SimpleDraweeView>();
        } else {
            favoriteAvatars.clear();
        }
        if (favoritesList == null) {
            favoritesList = new ArrayList<FavoritesData>();
        } else {
            favoritesList.clear();
        }
        colorSpecs = new ArrayList<SpecValue>();
        colorSpecViews = new ArrayList<View>();
        sizeSpecViews = new ArrayList<View>();
        // Re-added after the clear above, so the list holds exactly the four avatars in slot
        // order.
        favoriteAvatars.add(favoriteAvatar1);
        favoriteAvatars.add(favoriteAvatar2);
        favoriteAvatars.add(favoriteAvatar3);
        favoriteAvatars.add(favoriteAvatar4);
        favoriteLayouts = new ArrayList<RelativeLayout>();
        favoriteLayouts.add(favoriteLayout1);
        favoriteLayouts.add(favoriteLayout2);
        favoriteLayouts.add(favoriteLayout3);
        favoriteLayouts.add(favoriteLayout4);
        selectedSpecs = new HashMap<String, String>();


        if (bannerViews == null) {
            bannerViews = new ArrayList<View>();
        } else {
            bannerViews.clear();
        }
        if (bannerList == null) {
            bannerList = new ArrayList<ADInfo>();
        } else {
            // photoList is cleared only here, that is, only on a call where bannerList already
            // exists. On that path photoList must already be non-null.
            bannerList.clear();
            photoList.clear();
        }
        if (commendList == null) {
            commendList = new ArrayList<CommendList>();
        } else {
            commendList.clear();
        }
        if (guessLikeList == null) {
            guessLikeList = new ArrayList<GoodsDetailGuessLike>();
        } else {
            guessLikeList.clear();
        }
    }


    /**
     * AndroidAnnotations binds every listed view id to this one method. The switch then picks the
     * action by view id.
     */
    @Click({R.id.iv_back, R.id.iv_bag,R.id.iv_add_luckcybox,R.id.iv_robot,
            R.id.iv_share,R.id.ll_comment,R.id.rl_store,
            R.id.iv_add_store, R.id.rl_guesslike1,R.id.rl_guesslike2,
            R.id.iv_buy,R.id.iv_add_to_bag,R.id.iv_wechat_send,R.id.rl_no_data})
    void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                // Marks the result as a return through the back button, with result code 1, before
                // closing.
                resultIntent.putExtra("isBack",true);
                setResult(1, resultIntent);
                finish();
                break;
            case R.id.iv_bag:
                // Opens the main screen, posts an ArtCircle event with 0 and then closes this
                // detail screen.
                MainActivity_.intent(NewGoodsDetailActivity.this).start();
                EventBus.getDefault().post(new Event.ArtCircle(0));
                finish();
                break;
            case R.id.iv_add_luckcybox:
                addToLuckyBox();
                break;
            case R.id.iv_robot:
                ContactCustomerActivity_.intent(NewGoodsDetailActivity.this).start();
                break;


            case R.id.iv_share:
                // Sharing needs the loaded detail for its image, id and name. No goods info means
                // the load failed, so a network error toast is shown instead.
                if (goodsInfo == null) {
                    ToastUtils.showShort(getString(R.string.network_error));
                    return;
                }

                // The link sent for sharing is the product page URL with this item's goods id
                // appended. The text is the goods name followed by a detail label.
                ShareActivity_.intent(NewGoodsDetailActivity.this)
                        .extra("image", goodDetail.getGoods_image())
                        .extra("url", "http://www.shop.example/wap/tmpl/product_detail.html?goods_id=" + goodDetail.getGoods_info().getGoods_id())
                        .extra("text", goodDetail.getGoods_info().getGoods_name() + "。" + "详情: ")
                        .start();
                break;

            case R.id.ll_comment:
                // Opens the review list for the current goodsId.
                EvaluateListActivity_.intent(NewGoodsDetailActivity.this).extra("goods_id",goodsId).start();
                break;


            case R.id.rl_store:
                // This needs the loaded detail. While goodDetail is still null, tapping the
                // store does nothing.
                if (goodDetail == null) {
                    return;
                }
                // Passes the store id from the loaded store info to the store screen.
                StoreDetailActivity_.intent(this).extra("store_id",goodDetail.getStore_info().getStore_id()).start();
                break;



            case R.id.iv_add_store:
                followStore();
                break;


            case R.id.rl_guesslike1:
                // Parses the guess-like id from goodDetail with Integer.valueOf, so a non-numeric
                // id throws NumberFormatException. fillViews makes the card unclickable when
                // guessLikeList is too short to fill it.
                NewGoodsDetailActivity_.intent(this).extra("goods_id",Integer.valueOf(goodDetail.getGuess_like().get(0).getGoods_id())).start();
                break;
            case R.id.rl_guesslike2:
                NewGoodsDetailActivity_.intent(this).extra("goods_id",Integer.valueOf(goodDetail.getGuess_like().get(1).getGoods_id())).start();
                break;

            case R.id.iv_buy:
                // The popup reads prices, stock and specs from goodsInfo, so the buy buttons do
                // nothing until the detail has loaded.
                if (goodsInfo == null) {
                    return;
                }
                buyAction = 1;
                showSpecPopup(v);
                break;

            case R.id.iv_add_to_bag:
                if (goodsInfo == null) {
                    return;
                }
                buyAction = 0;
                showSpecPopup(v);
                break;
            case R.id.iv_wechat_send:
                if (goodsInfo == null) {
                    return;
                }
                // WeChat send opens the popup in the same mode as buy now.
                buyAction = 1;
                showSpecPopup(v);
                break;


            case R.id.rl_no_data:
                ToastUtils.showShort("刷新中~");
                // Tapping the no-data layout retries the same detail request.
                loadGoodsDetail();
                break;
        }
    }

    /**
     * Shows the loading message and requests the detail for the current goodsId with the user's
     * key. The response handler receives this activity. findMatchingGoods calls this again after
     * it switches goodsId.
     */
    private void loadGoodsDetail() {
        showMessage(getString(R.string.text_loading));
        goodsApi.getNewGoodsDetail(this, goodsId, getCurrentUser().getKey(), new GoodsDetailResponseHandler(this));
    }

    /**
     * Expects goodDetail with its goods_info and store_info, along with the banner, highlight,
     * guess-like and favorites lists, to be set before the call. The sections are drawn in page
     * order, and the web body is loaded last.
     */
    final void fillViews() {
        // banner
        if (bannerList != null && bannerList.size() > 0) {
            setupBanner();
        }

        // info
        if ("0".equals(goodDetail.getGoods_info().getGoods_collect())) {
            collectView.setVisibility(View.GONE);
        } else {
            TextViewUtils.setTextSafely(collectView, goodDetail.getGoods_info().getGoods_collect());
        }
        TextViewUtils.setTextSafely(goodsNameView, goodDetail.getGoods_info().getGoods_name());
        TextViewUtils.setTextSafely(promotionPriceView, "¥" + goodDetail.getGoods_info().getGoods_promotion_price());
        // A freight value of "0" shows the free-shipping text. Otherwise the amount is shown after
        // a currency sign.
        if ("0".equals(goodDetail.getGoods_info().getGoods_freight())) {
            TextViewUtils.setTextSafely(freightView, getString(R.string.translate_price) + ":" +
                    getString(R.string.free_trans_price));
        } else {
            TextViewUtils.setTextSafely(freightView, getString(R.string.translate_price) + ":¥" +
                    goodDetail.getGoods_info().getGoods_freight());
        }
        TextViewUtils.setTextSafely(marketPriceView, getString(R.string.market) +
                ":¥" + goodDetail.getGoods_info().getGoods_marketprice());
        TextViewUtils.setTextSafely(salesView, getString(R.string.month_sale_num) + goodDetail.getGoods_info().getGoods_salenum() +
                getString(R.string.piece));
        // The star value is parsed as an integer: "4" becomes 4.0, is shown as "4.0" plus the unit
        // text, and sets four stars. A value that does not parse, such as "4.5", throws inside the
        // try. The exception is printed, and both the score text and the bar keep their previous
        // state.
        try {
            DecimalFormat df = new DecimalFormat("#.0");
            double d = Integer.parseInt(goodDetail.getGoods_info().getEvaluation_good_star());
            TextViewUtils.setTextSafely(evaluationScoreView, df.format(d) + getString(R.string.minute));
            scoreBar.setNumStars((int) d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextViewUtils.setTextSafely(jingleView, goodDetail.getGoods_info().getGoods_jingle());

        // highlight
        if(commendAdapter == null){
            commendAdapter = new CommendListAdapter(this,commendList);
            commendRecyclerView.setAdapter(commendAdapter);
        }else{
            commendAdapter.notifyDataSetChanged();
        }

         // Guess like
        if (guessLikeList != null && guessLikeList.size() > 0) {
            ViewGroup.LayoutParams params = guessLikeImage1.getLayoutParams();
            ScreenLayoutUtils.sizeWidthMinus12dpHalfSquare(this, params);
            guessLikeImage1.setLayoutParams(params);
            FrescoImageLoader.displayImage(guessLikeImage1, guessLikeList.get(0).getGoods_image());
            TextViewUtils.setTextSafely(guessLikeName1, guessLikeList.get(0).getGoods_name());
            TextViewUtils.setTextSafely(guessLikePrice1, "¥" + guessLikeList.get(0).getGoods_promotion_price());
        } else {
            guessLikeLayout1.setVisibility(View.GONE);
            guessLikeLayout1.setClickable(false);
            guessLikeLayout2.setVisibility(View.GONE);
            guessLikeLayout2.setClickable(false);
        }
        if (guessLikeList != null && guessLikeList.size() > 1) {
            ViewGroup.LayoutParams params = guessLikeImage2.getLayoutParams();
            ScreenLayoutUtils.sizeWidthMinus12dpHalfSquare(this, params);
            guessLikeImage2.setLayoutParams(params);
            FrescoImageLoader.displayImage(guessLikeImage2, guessLikeList.get(1).getGoods_image());
            TextViewUtils.setTextSafely(guessLikeName2, guessLikeList.get(1).getGoods_name());
            TextViewUtils.setTextSafely(guessLikePrice2, "¥" + guessLikeList.get(1).getGoods_promotion_price());
        } else {
            guessLikeLayout2.setVisibility(View.INVISIBLE);
            guessLikeLayout2.setClickable(false);
        }

        // store
        ViewGroup.LayoutParams storeAvatarParams = storeAvatar.getLayoutParams();
        // Sizes the store avatar square from the screen width. If the avatar URL fails, the loader
        // falls back to the default profile image.
        ScreenLayoutUtils.sizeWidthDiv10Square2(this, storeAvatarParams);
        storeAvatar.setLayoutParams(storeAvatarParams);
        FrescoImageLoader.displayWithFallbacks(storeAvatar, goodDetail.getStore_info().getAvatar(),
                true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        TextViewUtils.setTextSafely(storeNameView, goodDetail.getStore_info().getStore_name());
        TextViewUtils.setTextSafely(storeCategoryView, goodDetail.getStore_info().getGc_name());
        // favorite

        int i = 4;
        int j;
        if (!"".equals(goodDetail.getFavorites_data()) && goodDetail.getFavorites_data().size() !=0) {
            if (favoritesList.size() < i) {
                i = favoritesList.size();
            }
            favoritesLayout.setVisibility(View.VISIBLE);
            for (j = 0; j < i; j++) {
                favoriteLayouts.get(j).setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams favoriteAvatarParams0 = favoriteAvatars.get(j).getLayoutParams();
                ScreenLayoutUtils.sizeWidthDiv10Square2(this, favoriteAvatarParams0);
                favoriteAvatars.get(j).setLayoutParams(favoriteAvatarParams0);
                ViewGroup.LayoutParams favoriteAvatarParams1 = favoriteLayouts.get(j).getLayoutParams();
                ScreenLayoutUtils.sizeWidthDiv9SquareAlt(this, favoriteAvatarParams1);
                favoriteLayouts.get(j).setLayoutParams(favoriteAvatarParams1);
                // The tag stores the slot index j, so each slot's listener instance can be matched
                // to its position in the favorites.
                favoriteLayouts.get(j).setTag(Integer.valueOf(j));
                favoriteLayouts.get(j).setOnClickListener(new FavoriteUserClickListener(this));
                FrescoImageLoader.displayWithFallbacks(favoriteAvatars.get(j), goodDetail.getFavorites_data().get(j).getMember_avatar(),
                        true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
            }
        } else {
            favoritesLayout.setVisibility(View.GONE);
        }


        // body
        loadGoodsBody();
    }

    /**
     * Needs a non-empty bannerList, which fillViews checks, and appends without clearing, so
     * resetLists must run before a second call. For images A, B, C, the views are C, A, B, C, A:
     * the extra copies at each end let the pager wrap around.
     */
    private void setupBanner() {
        for (int i = 0; i < bannerList.size(); i++) {
            Photo photo = new Photo();
            photo.setUrl(bannerList.get(i).getImage());
            photoList.add(photo);
        }

        // 将最后一个ImageView添加进来
        bannerViews.add(BannerViewFactory.createBannerView(this,
                bannerList.get(bannerList.size() - 1).getImage()));
        for (int i = 0; i < bannerList.size(); i++) {
            bannerViews.add(BannerViewFactory.createBannerView(this,
                    bannerList.get(i).getImage()));
        }
        bannerViews.add(BannerViewFactory.createBannerView(this,
                bannerList.get(0).getImage()));
        // 设置循环
        cycleViewPager.setLoopEnabled(true);
        if (bannerViews != null && bannerList != null) {
            cycleViewPager.setData(bannerViews, bannerList, cycleListener);

        }
        cycleViewPager.centerIndicators();


        // Makes the banner container a full-width square.
        ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
        ScreenLayoutUtils.sizeFullWidthSquare(this, params);
        bannerContainer.setLayoutParams(params);
    }

    /**
     * The body page is rendered single-column and fitted to the screen width, with zoom turned off
     * and JavaScript on. The goods id fills the URL placeholder, so goodsId 123 gives
     * goods_id=123.
     */
    private void loadGoodsBody() {
        detailWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // setDisplayZoomControls is available from Honeycomb (API 11). Older versions hide the
        // zoom buttons through reflection instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        } else {
            setZoomControlGone(detailWebView);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        detailWebView.setSaveEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        String url = "http://www.shop.example/mobile1/index.php?act=goods&op=goods_body&goods_id=[goods_id]"
                .replace("[goods_id]", goodsId + "");
        detailWebView.loadUrl(url);
    }

    /**
     * Uses reflection to replace WebView's private mZoomButtonsController with one whose controls
     * are hidden. Each exception is printed and ignored, so where that field does not exist the
     * web view is left unchanged.
     */
    public void setZoomControlGone(View view) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }



    /**
     * Inflates a fresh popup layout on every call, so the spec buttons are always rebuilt. The
     * popup window itself is created once and then only gets new content, and the anchor view is
     * used only at creation.
     */
    private void showSpecPopup(View v){
        buyType = 1;
        if (selectedSpecs.size() > 0) {
            selectedSpecs.clear();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_goods_specifications, null, false);
        popPicView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        popPriceView = (TextView) view.findViewById(R.id.tv_price_pop);
        popStockView = (TextView) view.findViewById(R.id.tv_stock);
        ImageView cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        FlowLayout colorLayout = (FlowLayout) view.findViewById(R.id.fl_color);
        FlowLayout sizeLayout = (FlowLayout) view.findViewById(R.id.fl_size);
        TextView tvReduce = (TextView) view.findViewById(R.id.tv_reduce);
        TextView tvPlus = (TextView) view.findViewById(R.id.tv_plus);
        TextView goodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
        LinearLayout llSpecBuythat = (LinearLayout) view.findViewById(R.id.ll_spec_buy_shopping);
        LinearLayout llAddcart = (LinearLayout) view.findViewById(R.id.ll_shopping_car);
        LinearLayout llBuy = (LinearLayout) view.findViewById(R.id.ll_buy);

        // 点击立即购买或者加入购物车
        switch (buyAction) {
            case 0:
                llSpecBuythat.setVisibility(View.GONE);
                ok.setVisibility(View.VISIBLE);
                break;
            case 1:
                llSpecBuythat.setVisibility(View.GONE);
                ok.setVisibility(View.VISIBLE);
                break;
            case 2:
                llSpecBuythat.setVisibility(View.VISIBLE);
                ok.setVisibility(View.GONE);
                break;
        }


        // set click listener
        SpecDialogClickListener dialogListener = new SpecDialogClickListener(this, goodsNum);
        cancel.setOnClickListener(dialogListener);
        ok.setOnClickListener(dialogListener);
        tvReduce.setOnClickListener(dialogListener);
        tvPlus.setOnClickListener(dialogListener);
        llAddcart.setOnClickListener(dialogListener);
        llBuy.setOnClickListener(dialogListener);


        if (specPopup == null) {
            specPopup = new SpecPopupWindow(view, this, v);
        } else {
            specPopup.setContentView(view);
        }

        // Runs after the popup views above are found, because it writes into popPicView,
        // popPriceView and popStockView.
        updatePopupInfo();

        // spec

        if (goodsInfo.getSpec_value() instanceof Map) {
            if(colorSpecs.size()>0){
                colorSpecs.clear();
            }
            if(colorSpecViews.size()>0){
                colorSpecViews.clear();
            }
            // Spec group "1" fills the color row and group "15" fills the size row. Each entry's
            // key is the spec number and its value is the name shown.
            if (((Map) goodsInfo.getSpec_value()).get("1") != null) {
                for (Map.Entry entry : ((Map<String, String>) ((Map) goodsInfo.getSpec_value()).get("1")).entrySet()) {
                    SpecValue specValue = new SpecValue();
                    specValue.setSpeNum((String) entry.getKey());
                    specValue.setSpeName((String) entry.getValue());
                    colorSpecs.add(specValue);
                    View colorView = LayoutInflater.from(this).inflate(R.layout.gv_spec_value_item, null);
                    TextView textView = (TextView) colorView.findViewById(R.id.tv_spec_name);
                    TextViewUtils.setTextSafely(textView, (String) entry.getValue());
                    // The index is taken before the add, so button i matches colorSpecs position i
                    // in selectColorSpec.
                    final int index = colorSpecViews.size();
                    textView.setOnClickListener(new PositionClickListener(this, index));

                    colorLayout.addView(colorView);
                    colorSpecViews.add(colorView);
                }
            }
            if(sizeSpecs.size()>0){
                sizeSpecs.clear();
            }
            if(sizeSpecViews.size()>0){
                sizeSpecViews.clear();
            }
            if (((Map) goodsInfo.getSpec_value()).get("15") != null) {
                for (Map.Entry entry : ((Map<String, String>) ((Map) goodsInfo.getSpec_value()).get("15")).entrySet()) {
                    SpecValue specValue = new SpecValue();
                    specValue.setSpeNum((String) entry.getKey());
                    specValue.setSpeName((String) entry.getValue());
                    sizeSpecs.add(specValue);
                    View sizeView = LayoutInflater.from(this).inflate(R.layout.gv_spec_value_item, null);
                    TextView textView = (TextView) sizeView.findViewById(R.id.tv_spec_name);
                    TextViewUtils.setTextSafely(textView, (String) entry.getValue());
                    final int index = sizeSpecViews.size();
                    textView.setOnClickListener(new PositionActionListener(this, index));

                    sizeLayout.addView(sizeView);
                    sizeSpecViews.add(sizeView);
                }
            }
        }
        specPopup.showPopup();

    }

    /**
     * 更新弹框中的信息：大图，价格，库存
     */
    private void updatePopupInfo() {
        // Uses the first banner image as the popup picture, sized from the screen width. Then it
        // writes the promotion price and the stock count.
        if (bannerList.size() > 0) {
            ViewGroup.LayoutParams specPicParams = popPicView.getLayoutParams();
            ScreenLayoutUtils.sizeWidthDiv4SquareAlt(this, specPicParams);
            popPicView.setLayoutParams(specPicParams);
            FrescoImageLoader.displayImage(popPicView, bannerList.get(0).getImage());
        }

        TextViewUtils.setTextSafely(popPriceView, "¥" + goodsInfo.getGoods_promotion_price());
        TextViewUtils.setTextSafely(popStockView, "库存" + " " + goodsInfo.getGoods_storage() + "件");
    }

    /**
     * Allows one size at a time. Every button is first reset to the plain style. The tapped one
     * toggles, and all the others are unmarked and removed from selectedSpecs. For example, with S
     * chosen, tapping M unmarks S and marks M, and tapping M again clears it. With one color and
     * one size chosen, the map holds two keys and the variant lookup runs.
     */
    final void selectSizeSpec(int index) {
        for (int i = 0; i < sizeSpecViews.size(); i++) {
            View sizeView = sizeSpecViews.get(i);
            SpecValue specValue = sizeSpecs.get(i);
            TextView textView = (TextView) sizeView.findViewById(R.id.tv_spec_name);
            textView.setBackgroundResource(R.drawable.icon_gray_bg_pic);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
            // 判定是否是刚刚选中的spec
            if (i == index) {
                // 判定是否已经被选中
                if (specValue.isChoose()) {
                    textView.setBackgroundResource(R.drawable.icon_gray_bg_pic);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                    selectedSpecs.remove(specValue.getSpeNum());
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                    textView.setBackgroundResource(R.drawable.icon_gray_bg_pressed);
                    selectedSpecs.put(specValue.getSpeNum(), specValue.getSpeName());
                }
                specValue.setChoose(!specValue.isChoose());
            } else {
                specValue.setChoose(false);
                selectedSpecs.remove(specValue.getSpeNum());
            }
        }
        if (selectedSpecs.size() >= 2) {
            findMatchingGoods();
        }
    }


    /**
     * Applies the same one-at-a-time toggle as selectSizeSpec to the color row. When a color
     * becomes chosen and spec_image is a Map, the popup picture also switches to that color's
     * image, looked up by its spec number.
     */
    final void selectColorSpec(int index) {
        for (int i = 0; i < colorSpecViews.size(); i++) {
            View colorView = colorSpecViews.get(i);
            SpecValue specValue = colorSpecs.get(i);
            TextView textView = (TextView) colorView.findViewById(R.id.tv_spec_name);
            textView.setBackgroundResource(R.drawable.icon_gray_bg_pic);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
            // 判定是否是刚刚选中的spec
            if (i == index) {
                // 判定是否已经被选中
                if (specValue.isChoose()) {
                    textView.setBackgroundResource(R.drawable.icon_gray_bg_pic);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                    selectedSpecs.remove(specValue.getSpeNum());
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                    textView.setBackgroundResource(R.drawable.icon_gray_bg_pressed);
                    selectedSpecs.put(specValue.getSpeNum(), specValue.getSpeName());
                    //染色款切换图片
                    if (goodDetail.getSpec_image() != null) {
                        if (goodDetail.getSpec_image() instanceof Map) {
                            Map map1 = new HashMap();
                            map1.putAll(((Map) goodDetail.getSpec_image()));
                            ViewGroup.LayoutParams specPicParams = popPicView.getLayoutParams();
                            ScreenLayoutUtils.sizeWidthDiv4SquareAlt(this, specPicParams);
                            popPicView.setLayoutParams(specPicParams);
                            FrescoImageLoader.displayImage(popPicView, (String) map1.get(specValue.getSpeNum()));
                        } else if (goodDetail.getSpec_image() instanceof String) {
                        }
                    }

                }
                specValue.setChoose(!specValue.isChoose());
            } else {
                specValue.setChoose(false);
                selectedSpecs.remove(specValue.getSpeNum());
            }
        }
        if (selectedSpecs.size() >= 2) {
            findMatchingGoods();
        }
    }


    /**
     * spec_list maps keys made of spec numbers joined by "|" to goods ids. For selected
     * {"10","20"} and entry "10|20" to "345", "10" is found first. Then "20" is found at the last
     * part, so goodsId becomes 345 and the detail reloads.
     */
    private void findMatchingGoods() {
        // 寻找是否有匹配的商品
        List<String> selectedSpecsKey = new ArrayList<>();
        for (Map.Entry entry : selectedSpecs.entrySet()) {
            selectedSpecsKey.add((String) entry.getKey());
        }

        if (goodDetail.getSpec_list() != null && goodDetail.getSpec_list().size() > 0) {
            for (Map.Entry<String, String> entry : goodDetail.getSpec_list().entrySet()) {
                // 拆分
                String[] specKeys = entry.getKey().split("\\|");
                // find
                // 对于这个spec中的每一个值,是否有在selectSpecsKey中的值
                boolean entryMissed = false;
                for (int k = 0; k < specKeys.length; k++) {
                    if (entryMissed) {
                        break;
                    }

                    for (int p = 0; p < selectedSpecsKey.size(); p++) {
                        if (selectedSpecsKey.get(p).equals(specKeys[k])) {
                            if (k != specKeys.length - 1) {
                                break;
                            }
                            // From here on, cart, collect and body requests all use the new id.
                            goodsId = Integer.valueOf(entry.getValue());
                            loadGoodsDetail();
                        } else {
                            if (p == specKeys.length - 1) {
                                entryMissed = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    // 点击加入购物车弹出弹框按钮
    final void submitCart() {
        // Sends the current goodsId, which may be a variant chosen in the popup, together with
        // buyType and the user key.
        goodsApi.addToCart(this, getCurrentUser().getKey(), goodsId, buyType, new AddGoodsResponseHandler(this));
    }

    // 点击空心钱袋
    private void addToLuckyBox() {
        // A guest is sent to the login screen and no request is made.
        if (!UserPrefs.isLoggedIn(this)) {
            ReLoginActivity_.intent(this).start();
            return;
        }

        goodsApi.collectGoods(this, String.valueOf(goodsId), getCurrentUser().getKey(), new AddToLuckyBoxResponseHandler(this));
    }

    private void followStore() {
        // The store id string is parsed with Integer.valueOf, so goodDetail and its store info
        // must already be loaded.
        int storeId = Integer.valueOf(goodDetail.getStore_info().getStore_id());
        goodsApi.followStore(this, storeId, getCurrentUser().getKey(), new FollowResponseHandler(this));
    }


    // 商铺收藏点击处理
    final void unfollowStore() {
        // Parses the store id the same way as followStore, so it has the same need for a loaded
        // detail.
        int storeId = Integer.valueOf(goodDetail.getStore_info().getStore_id());
        goodsApi.unfollowStore(this, storeId, getCurrentUser().getKey(), new StoreUnfollowResponseHandler(this));


    }



    /**
     * Left empty. Its presence gives the class a subscriber method, which greenrobot EventBus
     * needs for register to succeed.
     */
    public void onEventMainThread(Event.RefreshMyWindowDetail event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from afterViews, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The flag and result are set before super.onBackPressed, because that call finishes the
        // activity, and a result set afterwards would not reach the caller.
        resultIntent.putExtra("isFinish",true);
        setResult(1, resultIntent);
        super.onBackPressed();
    }

}
