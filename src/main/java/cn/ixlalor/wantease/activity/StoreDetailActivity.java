/*
 * Shows one store's page: a zooming header with banner and avatar, the store's name, area and
 * description, and a grid of its goods. afterViews creates the two API clients and the goods list,
 * binds the scroll-to-bottom listener, and then requests the store detail for storeId and page.
 * populateHeader reads designerStore without a null check. refreshGoodsAdapter needs goodsGrid,
 * which only populateHeader assigns, so both depend on the detail already being stored. Title-bar
 * clicks either close the screen or open a lazily built drop-down menu, and the description opens
 * a full-screen popup showing the store introduction in a web view.
 */
package cn.ixlalor.wantease.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsAdapter;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.api.StoreApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.DesignerStore;
import cn.ixlalor.wantease.entity.Goods;
import cn.ixlalor.wantease.entity.StoreGoods;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.SearchApi;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyPullToZoomScrollViewEx;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_store_detail)
public class StoreDetailActivity
    extends BaseActivity
{

    /**
     * 店铺Id
     */
    @Extra(value = "store_id")
    String storeId = "";
    /**
     * This page number is sent with both the detail request and the goods request. It starts at 1
     * and is never advanced anywhere in this class.
     */
    int page = 1;
    boolean infoLoaded = false;
    boolean goodsLoaded = false;
    /**
     * When true, loadMoreGoods shows a no-more toast and clears refreshing instead of sending a
     * request.
     */
    boolean noMore = false;
    boolean refreshing = false;
    /**
     * 头像
     */
    SimpleDraweeView headPic;
    /**
     * 背景图Bitmap
     */
    Bitmap bitmap = null;
    /**
     * 图的拉伸弹性
     */
    int scrollOffsetA = 0;
    int scrollOffsetB = 0;

    /**
     * 图片缩放布局
     */
    private SimpleDraweeView zoomView;
    /**
     * 店铺图片
     */
    private SimpleDraweeView contentPic;
    /**
     * 店铺名称 Text View
     */
    private TextView storeNameView;
    /**
     * 店铺地址
     */
    private TextView addressView;
    /**
     * 店铺描述
     */
    private TextView storeInfoView;
    /**
     * 小图表
     */
    private MyGridView goodsGrid;

    @ViewById(R.id.tv_title)
    TextView titleText;
    @ViewById(R.id.scroll_view)
    MyPullToZoomScrollViewEx scrollView;
    @ViewById(R.id.rl_title)
    RelativeLayout titleBar;

    private SearchApi designerApi;
    private OrderApi storeApi;

    /**
     * 网络请求返回的json解析内容
     */
    DesignerStore designerStore;
    StoreGoods storeGoods;

    List<Goods> goodsList;
    private GoodsAdapter goodsAdapter;

    private boolean menuShown = false;
    boolean storeFollowed = false;
    boolean storeUnfollowed = false;
    PopupWindow moreMenu;
    PopupWindow aboutPopup;

    /**
     * webview
     */
    private ProgressWebView contactWebView;

    /**
     * A single listener instance is shared by storeInfoView and by both the content area and the
     * empty area of the about popup.
     */
    private View.OnClickListener clickListener = new StoreDetailMenuClickListener(this);

    /**
     * 图片读取线程
     */
    private Runnable headerRunnable = new StoreDetailBannerLoader(this);

    /**
     * 状态分发
     */
    Handler handler = new StoreDetailBannerHandler(this);

    @AfterViews
    void afterViews()
    {
        // designerApi serves the detail and goods requests, and storeApi serves follow and
        // unfollow.
        designerApi = new StoreApiImpl();
        storeApi = new RemoteApiImpl();
        goodsList = new ArrayList<Goods>();

        bindScrollToBottom();
        loadStoreDetail();
    }

    /**
     * 绑定上拉加载
     */
    private void bindScrollToBottom() {
        scrollView.setOnScrollToBottom(new StoreDetailRefreshListener(this));
    }

    @Click( { R.id.ll_back, R.id.ll_more })
    void onTitleClick(View view) {
        // The @Click annotation routes only these two ids here; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_more:
                showMoreMenu(view);
                break;
        }
    }

    private void showMoreMenu(View view) {
        // The menu is built on first use and reused afterwards, so both rows keep the one
        // popupClickListener created here.
        if (moreMenu == null) {
            View moreMenuContent = LayoutInflater.from(this).inflate(
                    R.layout.pop_store_more, null, false);
            RelativeLayout favoriteLayout = (RelativeLayout) moreMenuContent
                    .findViewById(R.id.rl_concern);
            RelativeLayout shareLayout = (RelativeLayout) moreMenuContent.findViewById(R.id.rl_share);
            StoreDetailPopupClickListener popupClickListener = new StoreDetailPopupClickListener(this);
            favoriteLayout.setOnClickListener(popupClickListener);
            shareLayout.setOnClickListener(popupClickListener);

            moreMenu = new PopupWindow(moreMenuContent, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // A background is set along with focusable and outside-touchable; on older platforms a
            // PopupWindow needs a background for an outside tap to dismiss it.
            moreMenu.setBackgroundDrawable(new BitmapDrawable());
            moreMenu.setFocusable(true);
            moreMenu.setOutsideTouchable(true);
        }
        moreMenu.setBackgroundDrawable(new BitmapDrawable());
        // The menu appears below the anchor, shifted 30 px left and 9 px down from the anchor's
        // bottom-left corner.
        moreMenu.showAsDropDown(view, -30, 9);

    }

    /**
     * 加载店铺详情
     */
    private void loadStoreDetail() {
        // The key is read from getCurrentUser() without a null check. The reply is handled by
        // StoreDetailInfoHandler.
        designerApi.fetchStoreDetail(this, getCurrentUser().getKey(), storeId, page, new StoreDetailInfoHandler(this));
    }

    /**
     * Inflates the header, zoom and content views from their layouts and installs them in
     * scrollView. designerStore and its store info must be non-null, because every value is read
     * from them directly. Each call inflates new views and starts another thread running
     * headerRunnable.
     */
    final void populateHeader() {
        scrollView.setParallax(false);
        View head = LayoutInflater.from(this).inflate(
                R.layout.profile_head_view, null, false);
        headPic = (SimpleDraweeView) head.findViewById(R.id.sdv_head_pic);
        zoomView = (SimpleDraweeView) LayoutInflater.from(this).inflate(
                R.layout.profile_zoom_view, null, false);
        View content = LayoutInflater.from(this).inflate(
                R.layout.profile_content_view, null, false);
        contentPic = (SimpleDraweeView) content.findViewById(R.id.sdv_pic);
        storeNameView = (TextView) content.findViewById(R.id.tv_store_name);
        addressView = (TextView) content.findViewById(R.id.tv_address);
        storeInfoView = (TextView) content.findViewById(R.id.tv_store_info);
        goodsGrid = (MyGridView) content.findViewById(R.id.gv_goods);
        goodsGrid.setOnItemClickListener(new StoreDetailGoodsClickListener(this));
        // 设置关于店铺监听
        storeInfoView.setOnClickListener(clickListener);
        // The banner is loaded into the zoom view through Fresco, while headerRunnable runs
        // separately on a new thread.
        FrescoImageLoader.displayImage(zoomView, designerStore.getStore_info().getApp_banner());
        new Thread(headerRunnable).start();
        scrollView.setHeaderView(head);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(content);
        // The avatar's layout params are resized in place and then set back on the view, so the
        // new size takes effect.
        ViewGroup.LayoutParams pl = contentPic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv6Square2(this, pl);//根据屏幕宽度调整对应头像大小
        contentPic.setLayoutParams(pl);
        FrescoImageLoader.displayWithFallbacks(contentPic, designerStore.getStore_info().getStore_avatar(), false,
                R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        TextViewUtils.setTextSafely(storeNameView, designerStore.getStore_info().getStore_name());
        // An '@' is put in front of the area text; a null area becomes "@null" through string
        // concatenation.
        TextViewUtils.setTextSafely(addressView, "@" + designerStore.getStore_info().getArea_info());
        TextViewUtils.setTextSafely(storeInfoView, designerStore.getStore_info().getStore_description());
    }

    /**
     * 展示关于店铺
     */
    @SuppressWarnings("deprecation")
    void showAboutPopup(View view) {
        // The popup is built once. The web page is loaded with the storeId current at that moment
        // and is not reloaded when the popup is opened again.
        if (aboutPopup == null) {
            View content = LayoutInflater.from(this).inflate(
                    R.layout.pop_store_about_me, null, false);
            contactWebView = (ProgressWebView) content.findViewById(R.id.wv_contact);
            LinearLayout mainContent = (LinearLayout) content.findViewById(R.id.rl_content);
            RelativeLayout emptySpace = (RelativeLayout) content.findViewById(R.id.rl_pop_content);
            contactWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            //设置自适应屏幕，两者合用
            WebSettings webSettings = contactWebView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //将图片调整到适合webview的大小()
            webSettings.setUseWideViewPort(true); // 缩放至屏幕的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            contactWebView.setSaveEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            contactWebView.loadUrl("http://www.shop.example/wap/tmpl/store_introduction.html?store_id=[store_id]"
                    .replace("[store_id]",storeId));// 装载当前要显示的网页
            mainContent.setOnClickListener(clickListener);
            emptySpace.setOnClickListener(clickListener);

            aboutPopup = new PopupWindow(content,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            aboutPopup.setBackgroundDrawable(new BitmapDrawable());
            aboutPopup.setFocusable(true);
            aboutPopup.setOutsideTouchable(true);
        }
        aboutPopup.setBackgroundDrawable(new BitmapDrawable());
        // The popup is centred over the window, and view serves only as the parent for
        // showAtLocation.
        aboutPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 刷新商品信息
     */
    final void loadMoreGoods() {
        // refreshing is cleared here so that a pull which finds nothing more does not leave the
        // refresh state set.
        if (noMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            refreshing = false;
            return;
        }
        // page is not changed in this method, so the request uses whatever value the field holds
        // when it is called.
        designerApi.fetchStoreGoods(this, getCurrentUser().getKey(), storeId, page, new StoreDetailGoodsHandler(this));
    }

    /**
     * 刷新adapter
     */
    final void refreshGoodsAdapter() {
        // goodsGrid is only assigned in populateHeader, so populateHeader must have run before the
        // first call here.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(this, R.layout.gv_special_goods_item, goodsList);
            goodsGrid.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点赞
     */
    final void addConcern() {
        // Integer.valueOf throws NumberFormatException unless storeId is a decimal integer; a null
        // storeId throws as well.
        int id = Integer.valueOf(storeId);
        storeApi.followStore(this, id, getCurrentUser().getKey(), new StoreDetailFollowHandler(this));
    }

    /**
     * 取消收藏
     */
    final void removeConcern() {
        // This uses the same numeric parse as addConcern, and the reply goes to
        // StoreDetailUnfavoriteHandler.
        int id = Integer.valueOf(storeId);
        storeApi.unfollowStore(this, id, getCurrentUser().getKey(), new StoreDetailUnfavoriteHandler(this));
    }

}
