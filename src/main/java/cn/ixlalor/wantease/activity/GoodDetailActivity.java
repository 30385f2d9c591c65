/*
 * Shows one product across a three-page pager: a goods page with a banner, prices, store ratings
 * and a review preview; a web page with the product body; and a review page holding good, middling
 * and bad lists plus an order-picture page. afterViews builds every page, then starts the
 * goods-detail request, loads the web body and asks for page one of each review list. The spec
 * popup lets the user pick one color and one size. Once two spec ids are selected,
 * resolveSpecGoods matches them against the spec list, switches goodsId, and reloads the goods
 * data and all three review lists. Listener, task and handler classes in the same package receive
 * this activity and work through its package-private fields and final methods, so those fields are
 * state shared with them.
 */
package cn.ixlalor.wantease.activity;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsEvaluateAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.api.ApiService;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.GoodDetailGood;
import cn.ixlalor.wantease.entity.GoodsEval;
import cn.ixlalor.wantease.entity.GoodsEvaluate;
import cn.ixlalor.wantease.entity.GoodsEvaluateInfo;
import cn.ixlalor.wantease.entity.GoodsInfo;
import cn.ixlalor.wantease.entity.SpecValue;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.SpecPopupWindow;
import cn.ixlalor.wantease.weiget.viewpagecycle.BannerViewFactory;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.lang.reflect.Field;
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

@EActivity(R.layout.activity_good_detail)
public class GoodDetailActivity extends BaseActivity  {

	/**
	 * Product id passed in when the activity starts. resolveSpecGoods replaces it, so later goods
	 * reloads, review requests and addToCart use the spec-matched id. The web body reads it only
	 * once, in initWebView.
	 */
	@Extra
	int goodsId; 

	@ViewById TextView goodsTab;
	@ViewById TextView detailTab;
	@ViewById TextView evaluateTab;
	@ViewById ImageView goodsUnderline;
	@ViewById ImageView detailUnderline;
	@ViewById ImageView evaluateUnderline;
	@ViewById ViewPager contentPager;
	@ViewById ImageView seeAllIcon; //看全部评价

	//蒙版
	@ViewById ImageView guideView;
	@ViewById LinearLayout bottomBar;

	/**
	 * Adapter over pageViews; page order goods, detail, evaluate matches tabIndex 0, 1, 2.
	 */
	private ViewPagerAdapter pagerAdapter;
	private List<View> pageViews;
	private TextView goodNameText, priceText, oldPriceText, expressText, salesNumText;
	private TextView storeNameText, percentText, allGoodsText, collectNumText, serviceCreditText, deliveryCreditText;
	private TextView descriptionText, attitudeText, deliveryText;
	/**
	 * Container of the banner fragment; setupBanner resizes it to a full-width square.
	 */
	RelativeLayout bannerLayout;
	private RelativeLayout productParamLayout, chooseLayout;
	private WebView detailWebView;
	ImageView whiteBg;
	private SimpleDraweeView evaAvatarPic;
	private TextView evaNameText;
	private TextView evaContentText;
	private RelativeLayout evaDataLayout;
	/**
	 * Pull-to-refresh wrapper of the goods page, found in initGoodsView; initRefresh must run
	 * after that.
	 */
	PullToRefreshScrollView scrollView;

	private TextView goodEvaTab, centerEvaTab, badEvaTab, orderPicTab;
	private ViewPager evaPager;
	private ViewPagerAdapter evaAdapter;
	private List<View> evaViews;

	//商品详情tab
	private TextView storeEvaText, goodEvaGoodsText, centerEvaGoodsText, badEvaGoodsText, noEvaText;
	private ImageView seeAllEvaIcon;

	//商品评价2-好
	private LinearLayout goodNoDataLayout;//好评无数据
	private GoodsEvaluateAdapter goodEvaAdapter;

	//商品评价3-中
	private LinearLayout centerNoDataLayout;//中评无数据
	private GoodsEvaluateAdapter centerEvaAdapter;

	//商品评价4-差
	private LinearLayout badNoDataLayout;//差评无数据
	private GoodsEvaluateAdapter badEvaAdapter;

	private ApiService goodsDataManager;
	/**
	 * Response models read by bindGoodsInfo, toggleColorSpec, resolveSpecGoods and
	 * refreshSpecInfo. They are package-private, so same-package classes can set and read them.
	 */
	GoodDetailGood goodDetail;
	GoodsInfo goodsInfo;
	StoreHome storeHome;
	GoodsEvaluateInfo evaluateInfo;
	GoodsEval goodsEval;

	/**
	 * Banner models and their views. resetLists empties both before each goods reload, and
	 * setupBanner rebuilds the views from the models.
	 */
	List<ADInfo> banners;
	List<View> bannerViews;
	CycleViewPager cycleViewPager;

	PopupWindow morePopup;
	SpecPopupWindow specPopup;

	private SimpleDraweeView popPic;
	private List<SpecValue> colorSpecValues;
	private List<View> colorSpecViews;
	private List<SpecValue> sizeSpecValues;
	private List<View> sizeSpecViews;
	/**
	 * Key is a spec number and value is its name. Each toggle removes the other entries of its own
	 * group, so the map holds at most one color and one size while their numbers differ.
	 */
	Map<String, String> selectedSpecs; //已选规格
	private TextView popPriceText, popStockText;

	String lastKey;

	List<GoodsEvaluate> goodEvaluates;
	List<GoodsEvaluate> centerEvaluates;
	List<GoodsEvaluate> badEvaluates;
	private List<GoodsEvaluate> extraEvaluates;
	PullToRefreshListView goodEvaList, centerEvaList, badEvaList; 

	/**
	 * Current top page: 0 goods, 1 detail, 2 evaluate.
	 */
	int tabIndex = 0;
	private int morePopupWidth = 0;

	/**购买属性弹框
	 * 加入购物车=0
	 * 立即购买=1
	 * 同时显示购物车与购买按钮=2*/
	int cartOrBuy = -1;
	/**
	 * Reset to 1 on every showSpecPopup, and sent as the quantity by addToCart.
	 */
	int buyCount = 1;//购买数量

	boolean specChecked = false;
	boolean firstLoad = true;
	private boolean loadingMore = false;
	private boolean refreshing = false;
	boolean detailLoaded = false;
	/**
	 * Current review page: 0 good, 1 middling, 2 bad, 3 order pictures.
	 */
	int evaTab = 0;//评价列表类型

	boolean goodsEvalLoaded = false;

	/**
	 * Per-list paging state. The page is the next page loadEvaluates requests, and the no-more
	 * flag makes it skip the request. reset*Evaluates puts both back to page 1 and false.
	 */
	boolean goodNoMore = false;
	int goodPage = 1;
	boolean centerNoMore = false;
	int centerPage = 1;
	boolean badNoMore = false;
	int badPage = 1;

	@AfterViews
	void afterViews(){

		// All lists are created first because the setup and loading steps below add to them.
		goodsDataManager = new RemoteApiImpl();
		banners = new ArrayList<ADInfo>();
		bannerViews = new ArrayList<View>();
		goodEvaluates = new ArrayList<GoodsEvaluate>();
		centerEvaluates = new ArrayList<GoodsEvaluate>();
		badEvaluates = new ArrayList<GoodsEvaluate>();
		colorSpecValues = new ArrayList<SpecValue>();
		colorSpecViews = new ArrayList<View>();
		sizeSpecValues = new ArrayList<SpecValue>();
		sizeSpecViews = new ArrayList<View>();
		selectedSpecs = new HashMap<String, String>();

		if(UserPrefs.isGoodDetailGuideShown(this)){			
			guideView.setVisibility(View.GONE);
		}else{
			guideView.setVisibility(View.VISIBLE);
			UserPrefs.setGoodDetailGuideShown(this, true);
		}

		// initGoodsView installs the pager adapter, so it must come before selectTab, which calls
		// setCurrentItem, and before initRefresh, which uses scrollView.
		initGoodsView();
		selectTab();
		// getFragmentManager needs HONEYCOMB or later; below that, cycleViewPager stays null.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			cycleViewPager = (CycleViewPager) getFragmentManager()
					.findFragmentById(R.id.fragment_cycle_viewpager_content);
		}

		initRefresh();
		//加载数据
		loadGoodsData();
		initWebView();
		// Types 0, 1 and 2 are the good, middling and bad lists; each asks for its first page here
		// because the page fields start at 1.
		loadEvaluates(0);
		loadEvaluates(1);
		loadEvaluates(2);
	}

	private void initRefresh() {

		// The banner click callback is created here so it exists before setupBanner passes it to
		// the cycle pager.
		adClickCallback = new GoodDetailAdClickListener(this);
		// BOTH enables both pull-down and pull-up gestures on the goods page.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new GoodDetailScrollRefreshListener(this));

	}



	/**
	 * Empties the banner models and views in place, or creates them if null, so the next
	 * setupBanner does not append to the old images.
	 */
	final void resetLists() {
		if (banners == null) {
			banners = new ArrayList<ADInfo>();
		}else{
			banners.clear();
		}

		if (bannerViews == null) {
			bannerViews = new ArrayList<View>();
		}else{
			bannerViews.clear();
		}
	}

	//商品轮播图-start
	private CycleViewPager.ItemClickCallback adClickCallback;
	@Click({R.id.ib_back, R.id.tv_goods, R.id.tv_good_detail, R.id.tv_evaluate,
		R.id.iv_nume_more, R.id.ll_shopping_car, R.id.ll_buy,
	R.id.v_bg_guide}) 
	void onClick(View v) {
		// Header tabs set tabIndex and resync the pager, while the cart and buy buttons set
		// cartOrBuy before opening the spec popup.
		switch (v.getId()) {
		case R.id.v_bg_guide:
			guideView.setVisibility(View.GONE);
			break;
		case R.id.ib_back:
			finish();
			break;
		case R.id.tv_goods:
			tabIndex = 0;
			selectTab();
			break;
		case R.id.tv_good_detail:
			tabIndex = 1;
			selectTab();
			break;
		case R.id.tv_evaluate:
			tabIndex = 2; 
			selectTab();
			break;
		case R.id.iv_nume_more:
			showMorePopup(v);
			break;
		case R.id.ll_shopping_car:
			cartOrBuy = 0;
			showSpecPopup(v);
			break;
		case R.id.ll_buy:
			cartOrBuy = 1;
			showSpecPopup(v);
			break;
		}
	}

	/**清空已选数量，加载数据*/
	void showSpecPopup(View view) {
		// Each opening starts from quantity 1 and no selected specs. The content view is inflated
		// fresh, so spec views from a previous opening are dropped along with it.
		buyCount = 1;
		if(selectedSpecs.size() > 0){
			selectedSpecs.clear();
		}

		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_specifications, null, false);
		popPic = (SimpleDraweeView) contentView.findViewById(R.id.sdv_pic); 
		popPriceText = (TextView) contentView.findViewById(R.id.tv_price_pop); 
		popStockText = (TextView) contentView.findViewById(R.id.tv_stock); 

		ImageView cancelIcon = (ImageView) contentView.findViewById(R.id.iv_cancel); 
		TextView okTV = (TextView) contentView.findViewById(R.id.tv_ok); 

		FlowLayout colorLayout = (FlowLayout) contentView.findViewById(R.id.fl_color);
		FlowLayout sizeLayout = (FlowLayout) contentView.findViewById(R.id.fl_size);

		final TextView reduceIcon = (TextView) contentView.findViewById(R.id.tv_reduce); 
		TextView plusIcon = (TextView) contentView.findViewById(R.id.tv_plus); 
		final TextView countText = (TextView) contentView.findViewById(R.id.tv_goods_num); 

		LinearLayout specPriceLayout = (LinearLayout) contentView.findViewById(R.id.ll_spec_buy_shopping);
		LinearLayout cartLayout = (LinearLayout) contentView.findViewById(R.id.ll_shopping_car);
		LinearLayout buyLayout = (LinearLayout) contentView.findViewById(R.id.ll_buy);

		// Any other value, including the initial -1, leaves both views as the layout defines them.
		switch (cartOrBuy) {
		case 0:
			specPriceLayout.setVisibility(View.GONE); 
			okTV.setVisibility(View.VISIBLE);
			break;
		case 1:
			specPriceLayout.setVisibility(View.GONE); 
			okTV.setVisibility(View.VISIBLE);
			break;
		case 2:
			specPriceLayout.setVisibility(View.VISIBLE); 
			okTV.setVisibility(View.GONE);
			break;
		default:	
			break;
		}

		//监听按钮
		GoodDetailButtonClickListener listener = new GoodDetailButtonClickListener(this, countText);
		cancelIcon.setOnClickListener(listener);
		okTV.setOnClickListener(listener);
		reduceIcon.setOnClickListener(listener);
		plusIcon.setOnClickListener(listener);
		cartLayout.setOnClickListener(listener);
		buyLayout.setOnClickListener(listener);

		// The popup object is created once and kept; later openings only swap in the new content
		// view.
		if(specPopup == null){
			specPopup = new SpecPopupWindow(contentView, this, view);
		}
		else{
			specPopup.setContentView(contentView);
		}

		// Must follow the findViewById calls above, because it writes into popPic, popPriceText
		// and popStockText from this inflation.
		refreshSpecInfo();
		//规格
		if(goodsInfo.getSpec_value() instanceof Map){

			//颜色，key为1
			if(colorSpecValues.size() > 0){
				colorSpecValues.clear();
			}
			if(colorSpecViews.size() > 0){
				colorSpecViews.clear();
			}
			// Color values sit under key "1", as a map from spec number to display name.
			if(((Map)goodsInfo.getSpec_value()).get("1") != null){
				@SuppressWarnings("unchecked")
				Map<String, String> colorMap = (Map<String, String>)((Map)goodsInfo.getSpec_value()).get("1");
				for(Map.Entry<String, String> e : colorMap.entrySet()){
					SpecValue color = new SpecValue();
					color.setSpeNum(e.getKey());
					color.setSpeName(e.getValue());
					colorSpecValues.add(color);

					// 颜色item
					View colorItem = LayoutInflater.from(this).inflate(R.layout.gv_spec_value_item, null);
					TextView colorText = (TextView) colorItem.findViewById(R.id.tv_spec_name);
					TextViewUtils.setTextSafely(colorText, e.getValue());
					// The index is taken before the view is added, so it equals the chip's index
					// in both colorSpecValues and colorSpecViews; the third color gets 2.
					int position = colorSpecViews.size();//计算当前规格的位置 
					//依次显示下来，从0开始。
					colorText.setOnClickListener(new GoodDetailSpecClickListener(this, position));
					colorLayout.addView(colorItem);
					colorSpecViews.add(colorItem);
				}
			}

			//尺码，key为15
			if(sizeSpecValues.size() > 0){
				sizeSpecValues.clear();
			}
			if(sizeSpecViews.size() > 0){
				sizeSpecViews.clear();
			}
			// Size values sit under key "15" and are built the same way as colors, including the
			// index scheme.
			if(((Map)goodsInfo.getSpec_value()).get("15") != null){
				@SuppressWarnings("unchecked")
				Map<String, String> sizeMap = (Map<String, String>)((Map)goodsInfo.getSpec_value()).get("15");
				for(Map.Entry<String, String> e : sizeMap.entrySet()){
					SpecValue color = new SpecValue();
					color.setSpeNum(e.getKey());
					color.setSpeName(e.getValue());
					sizeSpecValues.add(color);

					// 尺码item
					View sizeItem = LayoutInflater.from(this).inflate(R.layout.gv_spec_value_item, null);
					TextView colorText = (TextView) sizeItem.findViewById(R.id.tv_spec_name);
					TextViewUtils.setTextSafely(colorText, e.getValue());
					int position = sizeSpecViews.size();//计算当前规格的位置 
					//依次显示下来，从0开始。
					colorText.setOnClickListener(new GoodDetailItemClickListener(this, position));
					sizeLayout.addView(sizeItem);
					sizeSpecViews.add(sizeItem);
				}
			}

		}

		specPopup.showPopup();

	}

	/**刷新界面*/
	final void refreshSpecInfo() {
		// The popup image is the first banner image, shown in a square sized by ScreenLayoutUtils;
		// it is skipped when no banners are loaded.
		if(banners.size() > 0){
			ViewGroup.LayoutParams lp = popPic.getLayoutParams();
			ScreenLayoutUtils.sizeWidthDiv4SquareAlt(this, lp);
			popPic.setLayoutParams(lp);
			FrescoImageLoader.displayImage(popPic, banners.get(0).getImage());
		}

		TextViewUtils.setTextSafely(popPriceText, "¥" + goodsInfo.getGoods_promotion_price());
		TextViewUtils.setTextSafely(popStockText, "库存 " + goodsInfo.getGoods_storage() + "件");

	}

	/**尺码单选，再次点击取消*/
	void toggleSizeSpec(int position) {
		// Walks the views and values in parallel with one index, so both lists must have the same
		// length and order, as showSpecPopup builds them. Every chip is first repainted as
		// unselected. Example: with size 1 selected, tapping size 2 clears size 1 from
		// selectedSpecs and selects size 2; tapping size 2 again deselects it.
		int i = 0;//计算点击的是第几个元素
		for(View view : sizeSpecViews){

			SpecValue sizeSpec = sizeSpecValues.get(i);//i为索引从0到size-1

			TextView colorText = (TextView) view.findViewById(R.id.tv_spec_name);
			colorText.setBackgroundResource(R.drawable.icon_gray_bg_pic);
			colorText.setTextColor(getResources().getColor(R.color.color_333333));

			if(i == position){//点到自己

				if(sizeSpec.isChoose()){//已点击过：点到自己，并且已被选中

					colorText.setBackgroundResource(R.drawable.icon_gray_bg_pic);
					colorText.setTextColor(getResources().getColor(R.color.color_333333));

					selectedSpecs.remove(sizeSpec.getSpeNum());//已选规格删减

				}else{//点到自己，快速点击不止发挥一次作用

					colorText.setTextColor(getResources().getColor(R.color.color_ffffff));
					colorText.setBackgroundResource(R.drawable.icon_gray_bg_pressed);

					selectedSpecs.put(sizeSpec.getSpeNum(), sizeSpec.getSpeName());//已选规格增加

				}
				//不管是选中还是未选，状态始终对调
				sizeSpec.setChoose(!sizeSpec.isChoose());

			}else{//点到别家

				//无论如何已看过，则全部设为未选中
				sizeSpec.setChoose(false);

				//已选规格中删除其它规格
				selectedSpecs.remove(sizeSpec.getSpeNum());

			}
			i++;
		}

		//选中两种，出接口
		if(selectedSpecs.size() >= 2){
			resolveSpecGoods();
		}		
	}

	/**颜色单选，选中时显示对应规格图片*/
	final void toggleColorSpec(int position) {

		// Same single-choice toggle as toggleSizeSpec; selecting a color also shows that color's
		// image in the popup.
		int i = 0;//计算点击的是第几个元素
		for(View view : colorSpecViews){

			SpecValue colorSpec = colorSpecValues.get(i);//i为索引从0到size-1

			TextView colorText = (TextView) view.findViewById(R.id.tv_spec_name);
			colorText.setBackgroundResource(R.drawable.icon_gray_bg_pic);
			colorText.setTextColor(getResources().getColor(R.color.color_333333));

			if(i == position){//点到自己

				if(colorSpec.isChoose()){//已点击过：点到自己，并且已被选中

					colorText.setBackgroundResource(R.drawable.icon_gray_bg_pic);
					colorText.setTextColor(getResources().getColor(R.color.color_333333));

					selectedSpecs.remove(colorSpec.getSpeNum());//已选规格删减
				}else{//点到自己，快速点击不止发挥一次作用

					colorText.setTextColor(getResources().getColor(R.color.color_ffffff));
					colorText.setBackgroundResource(R.drawable.icon_gray_bg_pressed);

					selectedSpecs.put(colorSpec.getSpeNum(), colorSpec.getSpeName());//已选规格增加

					// spec_image, when it is a Map, is keyed by spec number. It is copied into a
					// typed HashMap and looked up with the chosen color's number; the String
					// branch does nothing.
					if(goodDetail.getSpec_image() != null){

						if(goodDetail.getSpec_image() instanceof Map){
							@SuppressWarnings("unchecked")
							Map<String, String> rangersMap = new HashMap<String, String>();
							rangersMap.putAll((Map<String, String>)goodDetail.getSpec_image());
							ViewGroup.LayoutParams lp = popPic.getLayoutParams();
							ScreenLayoutUtils.sizeWidthDiv4SquareAlt(this, lp);
							popPic.setLayoutParams(lp);
							FrescoImageLoader.displayImage(popPic, rangersMap.get(colorSpec.getSpeNum()));
						}else if(goodDetail.getSpec_image() instanceof String){

						}
					}				
				}
				colorSpec.setChoose(!colorSpec.isChoose());//不管是选中还是未选，状态始终对调

			}else{//点到别家

				//无论如何已看过，则全部设为未选中
				colorSpec.setChoose(false);
				//已选规格中删除其它规格
				selectedSpecs.remove(colorSpec.getSpeNum());
			}
			i++;
		}
		if(selectedSpecs.size() >= 2){//选中两种，出接口
			resolveSpecGoods();
		}		
	}


	/**根据规格查商品，调接口得到商品ultimate ID*/
	private void resolveSpecGoods() {

		// Selected spec numbers in the map's iteration order.
		List<String> array = new ArrayList<String>();
		for(Map.Entry<String, String> e : selectedSpecs.entrySet()){
			array.add(e.getKey());
		}

		// Each spec_list key joins spec numbers with '|', and its value is the goods id for that
		// combination.
		if(goodDetail.getSpec_list() != null && goodDetail.getSpec_list().size() > 0){
			for(Map.Entry<String, String> e : goodDetail.getSpec_list().entrySet()){
				// Each key part is looked for among the selected numbers. A match on a non-last
				// part moves to the next part, and a match on the last part sets the goods id.
				// Example: with array holding 12 then 34 and key "12|34", part 12 matches at j 0,
				// then part 34 matches at j 1 on the last part, so goodsId takes that key's value.
				String[] spec1 = e.getKey().split("\\|");
				int entryMissed = 0;
				for(int i = 0; i < spec1.length; i++){
					if(entryMissed == 0){
						for(int j = 0; j < array.size(); j++) {
							if(array.get(j).equals(spec1[i])){
								if(i != spec1.length - 1){
									break;
								}
								// Integer.valueOf throws NumberFormatException if the value is not
								// numeric.
								goodsId = Integer.valueOf(e.getValue());
								//加载商品相关数据
								resetLists();
								loadGoodsData();
								resetGoodEvaluates();//评价列表
								resetCenterEvaluates();
								resetBadEvaluates();
							}else{
								if(j == spec1.length - 1){
									entryMissed = 1;
									break;
								}
							}
						}
					}else{
						break;
					}
				}
			}
		}
	}

	/**弹出更多菜单*/
	private void showMorePopup(View view){
		// The menu is inflated and wired only on the first call; later calls reuse the same
		// window.
		if(morePopup == null){

			View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_more, null, false);
			LinearLayout cartLayout = (LinearLayout) contentView.findViewById(R.id.ll_shopping_car);
			LinearLayout storeLayout = (LinearLayout) contentView.findViewById(R.id.ll_store);
			LinearLayout shareLayout = (LinearLayout) contentView.findViewById(R.id.ll_share);
			LinearLayout collectLayout = (LinearLayout) contentView.findViewById(R.id.ll_collect_store);
			LinearLayout customerLayout = (LinearLayout) contentView.findViewById(R.id.ll_customer_service);
			LinearLayout mainLayout = (LinearLayout) contentView.findViewById(R.id.ll_main);

			morePopupWidth = mainLayout.getMeasuredWidth();

			//监听
			GoodDetailMenuClickListener listener = new GoodDetailMenuClickListener(this);
			cartLayout.setOnClickListener(listener);
			storeLayout.setOnClickListener(listener);
			shareLayout.setOnClickListener(listener);
			collectLayout.setOnClickListener(listener);
			customerLayout.setOnClickListener(listener);

			// 创建一个PopupWindow， 参数是：view，宽，高
			morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			morePopup.setBackgroundDrawable(new BitmapDrawable());// 这一句是为了实现弹出PopupWindow后，当点击屏幕其他部分及Back键时PopupWindow会消失
			morePopup.setFocusable(true);   
			morePopup.setOutsideTouchable(true);  
		}

		morePopup.setBackgroundDrawable(new BitmapDrawable());// 这一句是为了实现弹出PopupWindow后，当点击屏幕其他部分及Back键时PopupWindow会消失
		morePopup.showAsDropDown(view, -30, 10);

	}

	// 切换到当前tab
	final void selectTab() {
		// Header colors and pager page are driven from the same tabIndex, so they stay in step.
		updateTabColors(tabIndex);
		contentPager.setCurrentItem(tabIndex);

	}


	// 根据当前页面，改变上面subtitle的颜色和tab下面的横线
	final void updateTabColors(int currentPageIndex) {
		// 先将所有颜色设为灰色
		goodsTab.setTextColor(getResources().getColor(R.color.color_999999));
		detailTab.setTextColor(getResources().getColor(R.color.color_999999));
		evaluateTab.setTextColor(getResources().getColor(R.color.color_999999));

		// 将下划线隐藏
		goodsUnderline.setVisibility(View.INVISIBLE);
		detailUnderline.setVisibility(View.INVISIBLE);
		evaluateUnderline.setVisibility(View.INVISIBLE);

		// 点击的label设为白色，显示下面的下划线
		switch (currentPageIndex) {
		case 0:
			goodsUnderline.setVisibility(View.VISIBLE);
			goodsTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			break;
		case 1:
			detailUnderline.setVisibility(View.VISIBLE);
			detailTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			break;
		case 2:
			evaluateUnderline.setVisibility(View.VISIBLE);
			evaluateTab.setTextColor(getResources().getColor(R.color.color_ffffff));
			break;
		default:
			break;
		}
	}

	private void initGoodsView(){

		// Pages are appended in the order goods, detail, evaluate, which is the index order
		// tabIndex uses.
		pageViews = new ArrayList<View>();

		View view = LayoutInflater.from(this).inflate(R.layout.vp_good, null);

		whiteBg = (ImageView) view.findViewById(R.id.v_bg_white);
		bannerLayout = (RelativeLayout) view.findViewById(R.id.rl_banner);
		scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);

		goodNameText = (TextView) view.findViewById(R.id.tv_good_name);
		priceText = (TextView) view.findViewById(R.id.tv_price);
		oldPriceText = (TextView) view.findViewById(R.id.tv_old_price);
		expressText = (TextView) view.findViewById(R.id.tv_express);
		salesNumText = (TextView) view.findViewById(R.id.tv_sales_num);

		productParamLayout = (RelativeLayout) view.findViewById(R.id.rl_product_param);
		chooseLayout = (RelativeLayout) view.findViewById(R.id.rl_choose);

		//商品详情tab
		storeNameText = (TextView) view.findViewById(R.id.tv_store_name);
		allGoodsText = (TextView) view.findViewById(R.id.tv_all_goods);
		collectNumText = (TextView) view.findViewById(R.id.tv_collect_num);
		descriptionText = (TextView) view.findViewById(R.id.tv_description);
		attitudeText = (TextView) view.findViewById(R.id.tv_attitude);
		deliveryText = (TextView) view.findViewById(R.id.tv_delivery);
		percentText = (TextView) view.findViewById(R.id.tv_precent_text);
		serviceCreditText = (TextView) view.findViewById(R.id.tv_servicecredit);
		deliveryCreditText = (TextView) view.findViewById(R.id.tv_deliverycredit);
		storeEvaText = (TextView) view.findViewById(R.id.tv_store_eva);
		goodEvaGoodsText = (TextView) view.findViewById(R.id.tv_good_eva_goods);
		centerEvaGoodsText = (TextView) view.findViewById(R.id.tv_center_eva_goods);
		badEvaGoodsText = (TextView) view.findViewById(R.id.tv_bad_eva_goods);
		noEvaText = (TextView) view.findViewById(R.id.tv_no_eva);
		evaDataLayout = (RelativeLayout) view.findViewById(R.id.rl_eva_data);
		evaAvatarPic = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic);
		evaNameText = (TextView) view.findViewById(R.id.tv_name);
		evaContentText = (TextView) view.findViewById(R.id.tv_eva_content);
		seeAllEvaIcon = (ImageView) view.findViewById(R.id.tv_see_all_eva);

		// productClickListener is a field initializer, so it is already set when afterViews runs
		// this.
		productParamLayout.setOnClickListener(productClickListener);
		chooseLayout.setOnClickListener(productClickListener);
		seeAllEvaIcon.setOnClickListener(productClickListener);

		pageViews.add(view);

		view = LayoutInflater.from(this).inflate(R.layout.vp_good_detail, null);
		detailWebView = (WebView) view.findViewById(R.id.wv_boby_detail);
		pageViews.add(view);

		// Adds the third page to pageViews, so it must run before the adapter is built from that
		// list.
		initEvaView();

		pagerAdapter = new ViewPagerAdapter(pageViews);
		contentPager.setAdapter(pagerAdapter);
		contentPager.addOnPageChangeListener(new GoodDetailPageChangeListener2(this));
	}

	private void initEvaView() {

		// The review page holds its own inner pager of four pages under four text tabs.
		View view = LayoutInflater.from(this).inflate(R.layout.vp_evaluate, null);
		goodEvaTab = (TextView) view.findViewById(R.id.tv_good_eva);
		centerEvaTab = (TextView) view.findViewById(R.id.tv_center_eva);
		badEvaTab = (TextView) view.findViewById(R.id.tv_bad_eva);
		orderPicTab = (TextView) view.findViewById(R.id.tv_order_pic);
		evaPager = (ViewPager) view.findViewById(R.id.vp_eva);

		goodEvaTab.setOnClickListener(evaClickListener);
		centerEvaTab.setOnClickListener(evaClickListener);
		badEvaTab.setOnClickListener(evaClickListener);
		orderPicTab.setOnClickListener(evaClickListener);

		// Pages and adapter must exist before selectEvaTab calls setCurrentItem.
		initEvaPages();
		selectEvaTab();

		pageViews.add(view);
	}

	// 为ViewPager添加适配器，添加监听器
	private void initEvaPages() {

		// Inner pages in order good, middling, bad, order pictures, matching evaTab 0 to 3; each
		// list gets its own refresh listener class.
		evaViews = new ArrayList<View>();

		View goodView = LayoutInflater.from(this).inflate(R.layout.vp_good_eva, null);
		goodNoDataLayout = (LinearLayout) goodView.findViewById(R.id.ll_good_no_data);
		goodEvaList = (PullToRefreshListView) goodView.findViewById(R.id.plv_good_eva);
		goodEvaList.setMode(PullToRefreshBase.Mode.BOTH);
		goodEvaList.setOnRefreshListener(new GoodDetailCommentRefreshListener(this));
		evaViews.add(goodView);

		View centerView = LayoutInflater.from(this).inflate(R.layout.vp_center_eva, null);
		centerNoDataLayout = (LinearLayout) centerView.findViewById(R.id.ll_center_no_data);
		centerEvaList = (PullToRefreshListView) centerView.findViewById(R.id.plv_center_eva);
		centerEvaList.setMode(PullToRefreshBase.Mode.BOTH);
		centerEvaList.setOnRefreshListener(new GoodDetailGoodsRefreshListener(this));
		evaViews.add(centerView);

		View badView = LayoutInflater.from(this).inflate(R.layout.vp_bad_eva, null);
		badNoDataLayout = (LinearLayout) badView.findViewById(R.id.ll_bad_no_data);
		badEvaList = (PullToRefreshListView) badView.findViewById(R.id.plv_bad_eva);
		badEvaList.setMode(PullToRefreshBase.Mode.BOTH);
		badEvaList.setOnRefreshListener(new GoodDetailListRefreshListener(this));
		evaViews.add(badView);

		View orderView = LayoutInflater.from(this).inflate(R.layout.vp_order_pic, null);
		evaViews.add(orderView);

		evaAdapter = new ViewPagerAdapter(evaViews);
		evaPager.setAdapter(evaAdapter);
		evaPager.addOnPageChangeListener(new GoodDetailPageChangeListener(this));
	}

	/**
	 * Same reset-then-highlight pattern as updateTabColors, with black for the selected tab;
	 * indexes outside 0 to 3 leave all four gray.
	 */
	final void updateEvaTabColors(int index) {
		// 先将所有颜色设为灰色
		goodEvaTab.setTextColor(getResources().getColor(R.color.color_999999));
		centerEvaTab.setTextColor(getResources().getColor(R.color.color_999999));
		badEvaTab.setTextColor(getResources().getColor(R.color.color_999999));
		orderPicTab.setTextColor(getResources().getColor(R.color.color_999999));

		// 选中的label设为黑色
		switch (index) {
		case 0:
			goodEvaTab.setTextColor(getResources().getColor(R.color.color_000000));
			break;
		case 1:
			centerEvaTab.setTextColor(getResources().getColor(R.color.color_000000));
			break;
		case 2:
			badEvaTab.setTextColor(getResources().getColor(R.color.color_000000));
			break;
		case 3:
			orderPicTab.setTextColor(getResources().getColor(R.color.color_000000));
			break;
		default:
			break;
		}
	}

	// 切换到当前评价tab
	final void selectEvaTab() {
		updateEvaTabColors(evaTab);
		evaPager.setCurrentItem(evaTab);
	}

	/**
	 * Requires at least one banner, since it reads indexes size-1 and 0. The views wrap the images
	 * for looping: banners A, B, C give views C, A, B, C, A.
	 */
	final void setupBanner(){
		//将最后一个ImageView添加进来 
		bannerViews.add(BannerViewFactory.createBannerView(this, banners.get(banners.size() - 1).getImage())); 
		for (int i = 0; i < banners.size(); i++) 
			bannerViews.add(BannerViewFactory.createBannerView(this, banners.get(i).getImage())); 
		//将第一个ImageView添加进来 
		bannerViews.add(BannerViewFactory.createBannerView(this, banners.get(0).getImage()));

		// 设置循环，在调用setData方法前调用
		cycleViewPager.setLoopEnabled(true);
		if (bannerViews != null && banners != null) { 
			cycleViewPager.setData(bannerViews, banners, adClickCallback); 
		} 
		cycleViewPager.startAutoPlay(true); 

		// Banner area becomes a square as wide as the screen.
		ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
		ScreenLayoutUtils.sizeFullWidthSquare(this, lp);
		bannerLayout.setLayoutParams(lp);
	}

	/**商品详情请求*/
	final void loadGoodsData(){
		// Requests details for the current goodsId with the current user's key; a
		// GoodDetailInfoHandler bound to this activity is passed as the callback.
		goodsDataManager.getGoodsDetail(this, goodsId, getCurrentUser().getKey(), new GoodDetailInfoHandler(this));
	}

	final void bindGoodsInfo(){

		// Needs goodsInfo, storeHome, its store_credit parts and evaluateInfo to be set before it
		// is called.
		TextViewUtils.setTextSafely(goodNameText, goodsInfo.getGoods_name());
		TextViewUtils.setTextSafely(priceText, "¥" + goodsInfo.getGoods_promotion_price());
		// The market price is drawn struck through, next to the promotion price.
		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		TextViewUtils.setTextSafely(oldPriceText, "¥" + goodsInfo.getGoods_marketprice());
		TextViewUtils.setTextSafely(expressText, "快递：" + goodsInfo.getGoods_freight());
		TextViewUtils.setTextSafely(salesNumText, "销量：" + goodsInfo.getGoods_salenum() + "笔");

		TextViewUtils.setTextSafely(storeNameText, storeHome.getStore_name());
		TextViewUtils.setTextSafely(allGoodsText, storeHome.getGoods_count());
		TextViewUtils.setTextSafely(collectNumText, storeHome.getStore_collect());

		TextViewUtils.setTextSafely(descriptionText, storeHome.getStore_credit().getStore_desccredit().getText()
				+ " " + storeHome.getStore_credit().getStore_desccredit().getCredit());
		TextViewUtils.setTextSafely(attitudeText, storeHome.getStore_credit().getStore_servicecredit().getText()
				+ " " + storeHome.getStore_credit().getStore_servicecredit().getCredit());
		TextViewUtils.setTextSafely(deliveryText, storeHome.getStore_credit().getStore_deliverycredit().getText()
				+ " " + storeHome.getStore_credit().getStore_deliverycredit().getCredit());
		TextViewUtils.setTextSafely(percentText, storeHome.getStore_credit().getStore_desccredit().getPercent_text());
		TextViewUtils.setTextSafely(serviceCreditText, storeHome.getStore_credit().getStore_servicecredit().getPercent_text());
		TextViewUtils.setTextSafely(deliveryCreditText, storeHome.getStore_credit().getStore_deliverycredit().getPercent_text());

		TextViewUtils.setTextSafely(storeEvaText, "商品评价( " + evaluateInfo.getAll() + " )");
		TextViewUtils.setTextSafely(goodEvaGoodsText, "好评( " + evaluateInfo.getGood() + " )");
		TextViewUtils.setTextSafely(centerEvaGoodsText, "中评( " + evaluateInfo.getNormal() + " )");
		TextViewUtils.setTextSafely(badEvaGoodsText, "差评( " + evaluateInfo.getBad() + " )");
	}

	private void initWebView(){

		// Single-column layout with wide viewport and overview mode fits the body page to the
		// screen width, and zoom stays enabled.
		detailWebView.getSettings().setDefaultTextEncodingName("UTF-8");  
		final WebSettings webSettings = detailWebView.getSettings();  
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 

		webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。
		webSettings.setSupportZoom(true);//设置可以支持缩放

		// setDisplayZoomControls exists only from HONEYCOMB on, so older devices hide the buttons
		// by reflection.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
		} else {
			setZoomControlGone(detailWebView);
		}
		webSettings.setUseWideViewPort(true);  
		webSettings.setLoadWithOverviewMode(true);
		detailWebView.setSaveEnabled(true);

		webSettings.setJavaScriptEnabled(true); //设置是否执行web内部的js

		// The goods id is substituted for the placeholder in the page address.
		detailWebView.loadUrl("http://www.shop.example/mobile1/index.php?act=goods&op=goods_body&goods_id=[goods_id]"
				.replace("[goods_id]", goodsId + "")); 
	}

	public void setZoomControlGone(View view){
		// Swaps WebView's private zoom-controller field for a controller whose controls are
		// hidden. Any reflection failure is printed and ignored, which leaves the WebView's own
		// controller in place.
		Field mZoomButtonsController;
		try {
			mZoomButtonsController = WebView.class.getDeclaredField(
					"mZoomButtonsController");
			mZoomButtonsController.setAccessible(true);
			ZoomButtonsController mZoomButtonsControllerIn = new ZoomButtonsController(view);
			mZoomButtonsControllerIn.getZoomControls().setVisibility(View.GONE);
			try {
				mZoomButtonsController.set(view, mZoomButtonsControllerIn);
			} catch (IllegalArgumentException e){
				e.printStackTrace();
			} catch (IllegalAccessException e){
				e.printStackTrace();
			}                                               
		} catch (SecurityException e){
			e.printStackTrace();
		} catch (NoSuchFieldException e){
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers run in the constructor, before afterViews wires these to views.
	 */
	private View.OnClickListener productClickListener = new GoodDetailChooseClickListener(this);

	private View.OnClickListener evaClickListener = new GoodDetailEvalTabClickListener(this);

	/**重置好评*/
	final void resetGoodEvaluates() {
		// The list is cleared in place rather than replaced, because goodEvaAdapter holds this
		// same list object. The request after it asks for the page the fields now hold.
		if (goodEvaluates == null) {
			goodEvaluates = new ArrayList<GoodsEvaluate>();
		}else{
			goodEvaluates.clear();
			goodPage = 1;
			goodNoMore = false;
		}
		loadEvaluates(0);
	}

	/**重置中评*/
	final void resetCenterEvaluates() {
		if (centerEvaluates == null) {
			centerEvaluates = new ArrayList<GoodsEvaluate>();
		}else{
			centerEvaluates.clear();
			centerPage = 1;
			centerNoMore = false;
		}
		loadEvaluates(1);
	}

	/**重置差评*/
	final void resetBadEvaluates() {
		if (badEvaluates == null) {
			badEvaluates = new ArrayList<GoodsEvaluate>();
		}else{
			badEvaluates.clear();
			badPage = 1;
			badNoMore = false;
		}
		loadEvaluates(2);
	}

	/**
	 * List type 0 to 2 is sent to the server as type+1, so 1, 2 and 3. When a list is flagged as
	 * having no more data, it shows a toast and posts that list's refresh task after 500 ms
	 * instead of requesting. Other types request page 1.
	 */
	final void loadEvaluates(int type){
		int page = 1;
		switch (type) {
		case 0:
			if(goodNoMore){
				Handler mHandler = new Handler();
				mHandler.postDelayed(new GoodDetailFirstRefreshTask(this), 500);
				ToastUtils.showShort(getString(R.string.text_no_more));
				return;
			}
			page = goodPage;
			break;
		case 1:
			if(centerNoMore){
				Handler mHandler = new Handler();
				mHandler.postDelayed(new GoodDetailSecondRefreshTask(this), 500);
				ToastUtils.showShort(getString(R.string.text_no_more));
				return;
			}
			page = centerPage;
			break;
		case 2:
			if(badNoMore){
				Handler mHandler = new Handler();
				mHandler.postDelayed(new GoodDetailThirdRefreshTask(this), 500);
				ToastUtils.showShort(getString(R.string.text_no_more));
				return; 
			}
			page = badPage;
			break;
		default:
			break;
		}	
		goodsDataManager.fetchGoodsEvaluations(this, goodsId, page, type + 1, new GoodDetailEvalHandler(this, type));
	}


	/**
	 * The adapter is created on first data and bound to badEvaluates itself, so later calls only
	 * notify it of in-place changes. An empty list shows the no-data layout instead.
	 */
	final void updateBadEvaList() {
		if(badEvaluates.size() > 0){
			badEvaList.setVisibility(View.VISIBLE);
			badNoDataLayout.setVisibility(View.GONE);
			if(badEvaAdapter == null){
				badEvaAdapter = new GoodsEvaluateAdapter(this, R.layout.lv_goods_eva_good_item, badEvaluates);
				badEvaList.setAdapter(badEvaAdapter);
			}else{
				badEvaAdapter.notifyDataSetChanged();
			}
		}else{
			badEvaList.setVisibility(View.GONE);
			badNoDataLayout.setVisibility(View.VISIBLE);
		}
	}

	final void updateCenterEvaList() {
		if(centerEvaluates.size() > 0){
			centerEvaList.setVisibility(View.VISIBLE);
			centerNoDataLayout.setVisibility(View.GONE);
			if(centerEvaAdapter == null){
				centerEvaAdapter = new GoodsEvaluateAdapter(this, R.layout.lv_goods_eva_good_item, centerEvaluates);
				centerEvaList.setAdapter(centerEvaAdapter);
			}
			else{
				centerEvaAdapter.notifyDataSetChanged();
			}
		}else{
			centerEvaList.setVisibility(View.GONE);
			centerNoDataLayout.setVisibility(View.VISIBLE);
		}
	}

	final void updateGoodEvaList() {
		if(goodEvaluates.size() > 0){
			goodEvaList.setVisibility(View.VISIBLE);
			goodNoDataLayout.setVisibility(View.GONE);
			if(goodEvaAdapter == null){
				goodEvaAdapter = new GoodsEvaluateAdapter(this, R.layout.lv_goods_eva_good_item, goodEvaluates);
				goodEvaList.setAdapter(goodEvaAdapter);
			}else{
				goodEvaAdapter.notifyDataSetChanged();
			}
		}else{
			goodEvaList.setVisibility(View.GONE);
			goodNoDataLayout.setVisibility(View.VISIBLE);
		}		
	}

	/**
	 * The goods page previews only the first good review; with no good reviews it shows the
	 * no-review text.
	 */
	final void updateEvaPreview() {
		if(goodEvaluates.size() > 0){
			noEvaText.setVisibility(View.GONE);
			evaDataLayout.setVisibility(View.VISIBLE);
			FrescoImageLoader.displayDefault(evaAvatarPic, goodEvaluates.get(0).getGeval_avatar());
			TextViewUtils.setTextSafely(evaNameText, goodEvaluates.get(0).getGeval_frommembername());
			TextViewUtils.setTextSafely(evaContentText, goodEvaluates.get(0).getGeval_content());
		}else{
			noEvaText.setVisibility(View.VISIBLE);
			evaDataLayout.setVisibility(View.GONE);
		}
	}

	/**加入购物车*/
	final void addToCart(){
		// Adds buyCount items of the current goodsId, which may be the spec-resolved id, with the
		// user's key.
		goodsDataManager.addToCart(this, getCurrentUser().getKey(), goodsId, buyCount, new GoodDetailAddHandler(this));

	}

	/**
	 * Repeats the reload that follows a spec change: banners cleared, goods detail requested, and
	 * the three review lists restarted from page 1.
	 */
	public void onEventMainThread(Event.RefreshGoodDetail message){
		resetLists();
		loadGoodsData();

		//加载商品相关数据
		resetGoodEvaluates();//评价列表
		resetCenterEvaluates();
		resetBadEvaluates();
	}

}
