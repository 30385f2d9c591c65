/*
 * Drives a two-page screen. Page 0 shows a carousel of top items, a five-picker filter dropdown
 * and a paged two-column goods grid. Page 1 lets the user pick a gift-card price and a recipient
 * and then place an order. afterViews registers with EventBus, creates the remote API, inflates
 * both pages into the ViewPager and starts the carousel and recipient loads; each API call gets a
 * handler built with this fragment. Filter choices are queued through sendSelection to
 * messageHandler. The five id fields and currentPage feed every goods request.
 */
package cn.ixlalor.wantease.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.MessageBoxActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.SendGiftCardActivity_;
import cn.ixlalor.wantease.adapter.GiftCardFriendAdapter;
import cn.ixlalor.wantease.adapter.GiftCardPriceAdapter;
import cn.ixlalor.wantease.adapter.HappyTopCarouselAdapter;
import cn.ixlalor.wantease.adapter.HappyTopListAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.api.RemoteApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.b.ItemListAdapter;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.GiftCardFriend;
import cn.ixlalor.wantease.entity.GiftCardPrice;
import cn.ixlalor.wantease.entity.HappyChooseCondition;
import cn.ixlalor.wantease.entity.HappyTop;
import cn.ixlalor.wantease.entity.PayOrder;
import cn.ixlalor.wantease.utils.GridDataMapper;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.MyScrollView;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;
import cn.ixlalor.wantease.weiget.ScrollerNumberPicker;
import cn.ixlalor.wantease.weiget.asymmetricgridview.AsymmetricGridAdapter;
import cn.ixlalor.wantease.weiget.asymmetricgridview.GridDimens;
import cn.ixlalor.wantease.weiget.cursorgridview.CursorGridAdapter;
import cn.ixlalor.wantease.weiget.cursorgridview.MyAsymmetricGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 开心的送和礼品卡页面
 */

@EFragment(R.layout.fragment_new_happy_send)
public class NewHappySendFragment extends BaseFragment {
	/**
	 * Message codes for the five filter pickers; sendSelection maps picker source 0–4 to codes
	 * 1–5, so source 1 sends MSG_SELECT_2 (value 2).
	 */
	private static final int MSG_SELECT_2 = 2;
	private static final int MSG_SELECT_3 = 3;
	private static final int MSG_SELECT_4 = 4;
	private static final int MSG_SELECT_5 = 5;
	private static final int MSG_SELECT_1 = 1;
	/**
	 * Doubles as the ViewPager page index, because refreshTabs passes it straight to
	 * setCurrentItem; 0 is the happy-send page and 1 the gift-card page.
	 */
	public int currentTab = 0;                 //当前Tab

	@ViewById
	TextView tabHappySend, tabGiftCard;                    //标签

	@ViewById
	ImageView tabHappyIcon, tabGiftIcon;                  //底部下划线

	@ViewById
	ViewPager commodityPager;                      //ViewPager

	@ViewById
	RelativeLayout noDataLayout;               //无数据

	private ViewPagerAdapter pagerAdapter;           //ViewPager适配器

	/**
	 * Order matters: initPagerViews adds the happy-send view first and the gift-card view second,
	 * so list index equals currentTab.
	 */
	private List<View> pageViews;       //关联的页面
	private RemoteApi happyApi;         //远程数据加载

	/*开心的送*/
	private CoverFlow coverFlow;               //轮播图
	View placeholderView;
	/**
	 * Built lazily on the first showSearchPopup call; the filter layouts and pickers below stay
	 * null until then.
	 */
	private PopupWindow searchPopup;           //搜索下拉框
	private ImageView addWishIcon;             //添加愿望图标
	private ImageView giftSendIcon;            //礼物赠送图标
	private ImageView shareGoodIcon;           //分享好料图标
	/**
	 * topItems backs the carousel adapter; topList collects the goods shown in the grid and is
	 * emptied in place on reload.
	 */
	List<HappyTop> topItems, topList;          //顶部栏目和好料
	private HappyTopCarouselAdapter topAdapter;              //轮播图适配器
	private HappyTopListAdapter searchOptionAdapter;
	LinearLayout searchLayout;                 //搜索条件
	TextView conditionText;                    //已选条件
	ImageView searchRightIcon;                 //搜索框右侧小图标
	private LinearLayout cancelLayout;         //取消栏目
	MyScrollView scrollView;                     //滚动视图
	RelativeLayout topLayout, priceLayout;     //开心的送页头和价格栏
	ScrollerNumberPicker pricePicker;                   //价格选择器
	RelativeLayout relationshipLayout;         //关系选择
	ScrollerNumberPicker relationshipPicker;             //关系选择器
	RelativeLayout sexLayout;                  //产品性别
	ScrollerNumberPicker sexPicker;                      //性别选择
	RelativeLayout oldLayout;                  //年龄
	ScrollerNumberPicker oldPicker;                      //年龄选择
	RelativeLayout sceneLayout;                //使用场景
	ScrollerNumberPicker scenePicker;                    //使用场景选择器
	List<HappyChooseCondition> priceOptions;            //价格选项
	List<HappyChooseCondition> relationshipOptions;     //关系选项
	List<HappyChooseCondition> sexOptions;              //性别选项
	List<HappyChooseCondition> oldOptions;              //年龄选项
	List<HappyChooseCondition> sceneOptions;            //使用场景选项
	private MyAsymmetricGridView goodGrid;                         //商品列表
	private GridDataMapper gridDataMapper;                            //商品数据转换
	private ItemListAdapter gridAdapter;                      //商品列表适配器

	/*礼品卡*/
	RelativeLayout receiveLayout;              //接收人选择
	TextView receiveNameText;                  //接收人姓名
	PopupWindow recipientPopup;                //接收人弹出窗口
	private ListView recipientList;            //接收人列表
	private GiftCardFriendAdapter recipientAdapter;    //接收人适配器
	List<GiftCardPrice> giftPrices;            //礼品卡价格列表
	private GiftCardPriceAdapter giftPriceAdapter;           //礼品卡价格适配器
	private RecyclerView priceRecycler;                    //礼品卡价格列表
	List<GiftCardFriend> giftFriends;          //收卡人列表
	PayOrder payOrder;                         //订单实体
	private EditText messageEdit;              //输入框
	private TextView okButton;                 //确定按钮
	String cardNote;

	/**
	 * "-1" marks a filter with no choice; resetFilters restores it, and loadNextPage sends all
	 * five to fetchHappySendGoods as they stand.
	 */
	String priceId = "-1", relationshipId = "-1", sexId = "-1", oldId = "-1", sceneId = "-1";
	String filterKeyword1 = "", filterKeyword2 = "", filterKeyword3 = "", filterKeyword4 = "",
			filterKeyword5 = "", filterKeyword6 = "";

	int offset = 0;
	boolean topListLoaded = false, priceLoaded = false, relationshipLoaded = false,
			sexLoaded = false, oldLoaded = false, sceneLoaded = false, topGoodsLoaded = false;
	/**
	 * Page number sent with each goods request; starts at 1 and is set back to 1 by reloadList and
	 * clearAndReload.
	 */
	int currentPage = 1;
	/**
	 * Once noMoreData is true, loadNextPage only shows a toast, until reloadList clears the flag.
	 */
	boolean reachedEnd = false, noMoreData = false;
	private boolean autoLoad = true;
	/**
	 * -1 means no card chosen yet. addToLuckyBox sends this number as a string.
	 */
	int selectedCardId = -1, cardCount = 1;
	boolean pendingCheck = false;
	String selectedPrice = "", selectedRecipient = "", selectedCardCode = "", cardTitle = "", cardSubtitle = "";
	boolean recipientSelected = false, orderPlaced = false;
	/**
	 * 事件
	 */
	private View.OnClickListener clickListener = new HappySendClickListener(this);

	@AfterViews
	void afterViews() {
		// Enables the two onEventMainThread handlers below; onDestroy undoes this registration.
		EventBus.getDefault().register(this);
		happyApi = new RemoteApiImpl();
		initPagerViews();
		// Must follow initPagerViews, since setCurrentItem needs the pager adapter that
		// initPagerViews installs.
		refreshTabs();

		topItems = new ArrayList<>();
		topList = new ArrayList<>();
		priceOptions = new ArrayList<>();
		relationshipOptions = new ArrayList<>();
		sexOptions = new ArrayList<>();
		oldOptions = new ArrayList<>();
		sceneOptions = new ArrayList<>();
		gridDataMapper = new GridDataMapper();
		loadGiftCards();

		Handler handler = new Handler();
		// Runs NewHappySendRunnable 100 ms later on this thread's looper, after the rest of this
		// setup has finished.
		handler.postDelayed(new NewHappySendRunnable(this), 100);
		loadRecipients();
		giftPrices = new ArrayList<>();
		giftFriends = new ArrayList<>();
	}

	/**
	 * 点击事件
	 */
	@Click({R.id.rl_no_data, R.id.tv_happy_send, R.id.tv_gift_card, R.id.ll_send_gift, R.id.ll_messages})
	void handleClick(View view) {
		switch (view.getId()) {
			case R.id.tv_happy_send:     //开心的送
				currentTab = 0;
				refreshTabs();
				break;
			case R.id.tv_gift_card:    //礼品卡
				currentTab = 1;
				refreshTabs();
				break;
			case R.id.ll_send_gift:
				SendGiftCardActivity_.intent(this).start();     //发送礼品卡
				break;
			case R.id.ll_messages:
				// Only a logged-in user reaches the message box; others go to the re-login screen
				// with backType 2.
				if (UserPrefs.isLoggedIn(getActivity())) {        //已登录
					MessageBoxActivity_.intent(this).start();
				} else {
					ReLoginActivity_.intent(getActivity()).extra("backType", 2).start();
				}
				break;
			// The no-data panel acts as a retry button: it empties both lists and reloads the
			// carousel and the goods.
			case R.id.rl_no_data:
				clearAndReload();
				break;
		}
	}

	/**
	 * Keeps tab styling and the visible pager page in step for the tab index in currentTab.
	 */
	public void refreshTabs() {
		updateTabColor(currentTab);
		commodityPager.setCurrentItem(currentTab);
	}

	/**
	 * Resets both tabs to grey with hidden underlines, then turns the tab for index white; an
	 * index other than 0 or 1 leaves both grey.
	 */
	private void updateTabColor(int index) {
		tabHappySend.setTextColor(getResources().getColor(R.color.color_999999));
		tabGiftCard.setTextColor(getResources().getColor(R.color.color_999999));
		tabHappyIcon.setVisibility(View.INVISIBLE);
		tabGiftIcon.setVisibility(View.INVISIBLE);
		switch (index) {
			case 0:     //开心的送
				tabHappyIcon.setVisibility(View.INVISIBLE);
				tabHappySend.setTextColor(getResources().getColor(R.color.color_ffffff));
				break;
			case 1:     //礼品卡
				tabGiftIcon.setVisibility(View.INVISIBLE);
				tabGiftCard.setTextColor(getResources().getColor(R.color.color_ffffff));
				break;
		}
	}

	/**
	 * 初始化ViewPager页面
	 */
	private void initPagerViews() {
		// Each page has its own layout inflated without a parent, so its children are looked up on
		// that page's root rather than bound by @ViewById.
		pageViews = new ArrayList<>();

		/*开心的送*/
		View happyView = LayoutInflater.from(getContext()).inflate(R.layout.vp_happy_send, null);
		coverFlow = (CoverFlow) happyView.findViewById(R.id.cf_hayyp_top);
		addWishIcon = (ImageView) happyView.findViewById(R.id.iv_add_wish);
		giftSendIcon = (ImageView) happyView.findViewById(R.id.iv_gift_send);
		shareGoodIcon = (ImageView) happyView.findViewById(R.id.iv_share_good);
		searchLayout = (LinearLayout) happyView.findViewById(R.id.ll_search);
		searchRightIcon = (ImageView) happyView.findViewById(R.id.iv_search_right);
		scrollView = (MyScrollView) happyView.findViewById(R.id.sv_scrollview);
		// Reaching the bottom of the page's scroll view is reported to
		// PullToRefreshRefreshListener.
		scrollView.setOnScrollToBottom(new PullToRefreshRefreshListener(this));
		goodGrid = (MyAsymmetricGridView) happyView.findViewById(R.id.lv_happy_good);
		goodGrid.setOnItemClickListener(new TopGoodsClickListener(this));
		topLayout = (RelativeLayout) happyView.findViewById(R.id.rl_top);
		conditionText = (TextView) happyView.findViewById(R.id.tv_search_condition);
		cancelLayout = (LinearLayout) happyView.findViewById(R.id.ll_cancel);

		// One shared clickListener serves these icons, the search bar, the cancel bar, the popup
		// filter rows, the receive row and the OK button.
		addWishIcon.setOnClickListener(clickListener);
		giftSendIcon.setOnClickListener(clickListener);
		shareGoodIcon.setOnClickListener(clickListener);
		searchLayout.setOnClickListener(clickListener);
		cancelLayout.setOnClickListener(clickListener);

		/*事件处理*/
		coverFlow.setOnItemClickListener(new CarouselClickListener(this));
		coverFlow.setOnItemSelectedListener(new CarouselSelectionListener(this));

		pageViews.add(happyView);

		/*礼品卡*/
		View giftView = LayoutInflater.from(getContext()).inflate(R.layout.vp_gift_card, null);
		receiveLayout = (RelativeLayout) giftView.findViewById(R.id.rl_receive);
		messageEdit = (EditText) giftView.findViewById(R.id.et_message);
		okButton = (TextView) giftView.findViewById(R.id.tv_ok);
		priceRecycler = (RecyclerView) giftView.findViewById(R.id.rv_price);
		receiveNameText = (TextView) giftView.findViewById(R.id.tv_receive_people);

		messageEdit.addTextChangedListener(new MessageTextWatcher(this));

		/*水平列表*/
		ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(getContext());
		// The gift-card price list scrolls horizontally.
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		priceRecycler.setLayoutManager(manager);

		receiveLayout.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);
		pageViews.add(giftView);

		/*设置ViewPager*/
		pagerAdapter = new ViewPagerAdapter(pageViews);
		commodityPager.setAdapter(pagerAdapter);
		// Swipes between pages are reported to PageChangeListener, alongside tab taps that go
		// through refreshTabs.
		commodityPager.addOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * 下单参数校验
	 *
	 * @return true/false
	 */
	final boolean validateOrder() {
		// Empty string means "not chosen", which is the value resetSelection writes. Price is
		// checked first, so when both are missing only the price toast appears.
		boolean check = false;
		if (selectedPrice.equals("")) {
			ToastUtils.showShort("请选择价格");
		} else if (selectedRecipient.equals("")) {
			ToastUtils.showShort("请选择收卡人");
		} else {
			check = true;
		}
		return check;
	}

	/**
	 * 重置筛选条件
	 */
	final void resetFilters() {
		// Precondition: the search popup must already have been built, because the five pickers
		// are only assigned in showSearchPopup. Each picker returns to row 0.
		filterKeyword6 = "";
		priceId = "-1";
		relationshipId = "-1";
		sexId = "-1";
		oldId = "-1";
		sceneId = "-1";
		filterKeyword1 = "";
		filterKeyword2 = "";
		filterKeyword3 = "";
		filterKeyword4 = "";
		filterKeyword5 = "";
		pricePicker.setDefault(0);
		relationshipPicker.setDefault(0);
		sexPicker.setDefault(0);
		oldPicker.setDefault(0);
		scenePicker.setDefault(0);
	}

	/**
	 * 设置筛选弹出窗口中各筛选选项的可见性
	 */
	void setFilterVisibility(int visibleOrGone) {
		// Same precondition as resetFilters: the five filter rows exist only after the search
		// popup has been built once.
		priceLayout.setVisibility(visibleOrGone);
		relationshipLayout.setVisibility(visibleOrGone);
		sexLayout.setVisibility(visibleOrGone);
		oldLayout.setVisibility(visibleOrGone);
		sceneLayout.setVisibility(visibleOrGone);
	}

	private void loadGiftCards() {
		// Requests the happy-send recommendation data; HappyTopResponseHandler receives the
		// result.
		happyApi.fetchHappySendCommends(getContext(), new HappyTopResponseHandler(this));
	}

	/**
	 * 刷新Carousel
	 */
	final void refreshTopList() {
		// The adapter is created once over topItems; since that list is cleared and refilled in
		// place, later calls only notify it.
		if (topAdapter == null) {
			topAdapter = new HappyTopCarouselAdapter(getActivity(), R.layout.lv_happy_send_top_item, topItems);
			coverFlow.setAdapter(topAdapter);
		} else {
			topAdapter.notifyDataSetChanged();
		}

		/*使轮播图可以播放*/
		coverFlow.setSelection(Integer.MAX_VALUE / 2);
		coverFlow.setGravity(Gravity.CENTER_VERTICAL);
		coverFlow.setSpacing(40);
	}

	/**
	 * 显示弹出框，进行高级筛选
	 */
	void showSearchPopup(View anchor) {
		// The first call builds the popup and fires the five option requests; later calls reuse
		// the same popup and pickers without fetching again.
		if (searchPopup == null) {
			View popup = LayoutInflater.from(getActivity()).inflate(R.layout.pop_happy_search, null, false);
			priceLayout = (RelativeLayout) popup.findViewById(R.id.ll_price);
			relationshipLayout = (RelativeLayout) popup.findViewById(R.id.ll_relationship);
			sexLayout = (RelativeLayout) popup.findViewById(R.id.ll_sex);
			oldLayout = (RelativeLayout) popup.findViewById(R.id.ll_old);
			sceneLayout = (RelativeLayout) popup.findViewById(R.id.ll_scene);
			pricePicker = (ScrollerNumberPicker) popup.findViewById(R.id.sl_choose_price);
			loadPriceOptions();
			relationshipPicker = (ScrollerNumberPicker) popup.findViewById(R.id.sl_choose_relationship);
			loadRelationshipOptions();
			sexPicker = (ScrollerNumberPicker) popup.findViewById(R.id.sl_choose_sex);
			loadSexOptions();
			oldPicker = (ScrollerNumberPicker) popup.findViewById(R.id.sl_choose_old);
			loadOldOptions();
			scenePicker = (ScrollerNumberPicker) popup.findViewById(R.id.sl_choose_scene);
			loadSceneOptions();

			/*设置监听*/
			scenePicker.setOnSelectListener(new NewHappyPickerListener4(this));
			oldPicker.setOnSelectListener(new NewHappyPickerListener3(this));
			sexPicker.setOnSelectListener(new NewHappyPickerListener2(this));
			relationshipPicker.setOnSelectListener(new NewHappyPickerListener1(this));
			pricePicker.setOnSelectListener(new NewHappyPickerListener0(this));

			priceLayout.setOnClickListener(clickListener);
			relationshipLayout.setOnClickListener(clickListener);
			sexLayout.setOnClickListener(clickListener);
			oldLayout.setOnClickListener(clickListener);
			sceneLayout.setOnClickListener(clickListener);

			searchPopup = new PopupWindow(popup, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			// On the PopupWindow, a non-null background together with outside-touchable lets a tap
			// outside the popup dismiss it.
			searchPopup.setBackgroundDrawable(new BitmapDrawable());
			searchPopup.setFocusable(true);
			searchPopup.setOutsideTouchable(true);
		}
		// The dismiss listener and background are set again on every show, not only when the popup
		// is created.
		searchPopup.setOnDismissListener(new DropdownDismissListener(this));
		searchPopup.setBackgroundDrawable(new BitmapDrawable());
		// Drops down under the anchor's left edge, 2 px below it.
		searchPopup.showAsDropDown(anchor, 0, 2);
	}

	final void sendSelection(String id, String name, int source) {
		// A source outside 0–4 leaves msg.what at its default 0, which none of the MSG_SELECT
		// codes uses.
		Message msg = new Message();
		switch (source) {
			case 0:
				msg.what = MSG_SELECT_1;
				break;
			case 1:
				msg.what = MSG_SELECT_2;
				break;
			case 2:
				msg.what = MSG_SELECT_3;
				break;
			case 3:
				msg.what = MSG_SELECT_4;
				break;
			case 4:
				msg.what = MSG_SELECT_5;
				break;


		}
		Bundle data = new Bundle();
		// The id and name travel in the Bundle under the keys "id" and "name".
		data.putString("id", id);
		data.putString("name", name);
		msg.setData(data);
		// Handling is queued on messageHandler rather than run inline in the picker callback.
		messageHandler.sendMessage(msg);
	}

	/**
	 * 创建网格适配器
	 */
	private AsymmetricGridAdapter createGridAdapter() {
		// gridAdapter must be set before this runs; setupGrid creates it first and then calls
		// this.
		return new AsymmetricGridAdapter(getContext(), goodGrid, gridAdapter);
	}

	/**
	 * 加载价格选项
	 */
	private void loadPriceOptions() {
		happyApi.fetchHappySendPrices(getContext(), new PriceConditionHandler(this));
	}

	/**
	 * 加载关系选项
	 */
	private void loadRelationshipOptions() {
		happyApi.fetchHappySendRelationships(getContext(), new RelationConditionHandler(this));
	}

	/**
	 * 加载性别选项
	 */
	private void loadSexOptions() {
		happyApi.fetchHappySendSexes(getContext(), new GenderConditionHandler(this));
	}

	/**
	 * 加载年龄选项
	 */
	private void loadOldOptions() {
		happyApi.fetchHappySendYears(getContext(), new AgeConditionHandler(this));
	}

	/**
	 * 加载使用场景选项
	 */
	private void loadSceneOptions() {
		happyApi.fetchHappySendScenes(getContext(), new SceneConditionHandler(this));
	}

	/**
	 * 重新加载列表
	 */
	final void reloadList() {
		// When topList already exists, it is cleared, paging returns to page 1 and the end-of-data
		// flag is lifted before page 1 is requested.
		if (topList == null) {
			topList = new ArrayList<>();
		} else {
			topList.clear();
			currentPage = 1;
			noMoreData = false;
		}
		loadNextPage();
	}

	/**
	 * 加载下一页
	 */
	final void loadNextPage() {
		// At the end of the data no request is made; a toast is shown and reachedEnd is set back
		// to false.
		if (noMoreData) {
			ToastUtils.showShort(getResources().getString(R.string.text_no_more));
			reachedEnd = false;
		} else {
			// Unset filters go out as "-1", so a request right after resetFilters asks for page
			// currentPage with no conditions.
			happyApi.fetchHappySendGoods(getContext(), priceId, relationshipId, sexId, oldId, sceneId,
					currentPage, new TopGoodsLoadHandler(this));
		}
	}

	/**
	 * 配置GridView
	 */
	final void setupGrid() {
		// Two columns, with 2 dp of horizontal spacing converted to pixels for the current screen
		// density.
		goodGrid.setRequestedColumnCount(2);
		goodGrid.setRequestedHorizontalSpacing(GridDimens.dpToPx(getContext(), 2.0f));
		// The first load builds the adapter from topList. Later loads map all of topList again
		// from offset 0 and replace the adapter's items, so a reload or filter shows only topList.
		if (gridAdapter == null) {
			gridAdapter = new CursorGridAdapter(getContext(), gridDataMapper.toItems(topList));
			goodGrid.setAdapter(createGridAdapter());
			goodGrid.setDebugging(false);
		} else {
			gridDataMapper.offset = 0;
			gridAdapter.setItems(gridDataMapper.toItems(topList));
		}
	}

	/**
	 * 加载收卡人
	 */
	private void loadRecipients() {
		// Recipients are fetched for the logged-in user's key, from BaseFragment's getCurrentUser.
		happyApi.fetchCardList(getContext(), getCurrentUser().getKey(), new GiftCardHandler(this));
	}

	/**
	 * 刷新礼品卡价格列表
	 */
	final void refreshGiftPrices() {
		// The adapter is created once over giftPrices, so later refreshes only notify it.
		if (giftPriceAdapter == null) {
			giftPriceAdapter = new GiftCardPriceAdapter(getActivity(), giftPrices);
			priceRecycler.setAdapter(giftPriceAdapter);
		} else {
			giftPriceAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the EventBus registration made in afterViews.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 选取礼卡价格
	 */
	public void onEventMainThread(Event.ChooseGiftPrice chooseGiftPrice) {
		// Exactly one entry is marked chosen. For position 2 among 4 prices, index 2 becomes true
		// and 0, 1 and 3 false; a position outside the list marks none.
		for (int index = 0; index < giftPrices.size(); index++) {
			GiftCardPrice tip = giftPrices.get(index);
			if (index == chooseGiftPrice.getPosition()) {
				tip.setChoose(true);
			} else {
				tip.setChoose(false);
			}
		}
		// Assumes refreshGiftPrices has already created giftPriceAdapter.
		giftPriceAdapter.notifyDataSetChanged();
		// The chosen price comes from the event itself, not from the list entry just marked.
		selectedPrice = chooseGiftPrice.getCard_price();
	}

	public void onEventMainThread(Event.RefreshProBrand refreshProBrand) {
		// A RefreshProBrand event wipes the gift-card choice and fetches recipients again.
		resetSelection();
	}

	/**
	 * 清空礼品卡选卡
	 */
	private void resetSelection() {
		// The lists are cleared in place, so any adapter already built over them keeps the same
		// list.
		if (giftPrices == null) {
			giftPrices = new ArrayList<>();
		} else {
			giftPrices.clear();
		}
		if (giftFriends == null) {
			giftFriends = new ArrayList<>();
		} else {
			giftFriends.clear();
		}
		selectedPrice = "";
		selectedRecipient = "";
		selectedCardCode = "";
		TextViewUtils.setTextSafely(receiveNameText, "");
		loadRecipients();
	}

	/**
	 * 显示接收人弹窗
	 */
	void showRecipientPopup(View anchor) {
		// Built once with a fixed height of 320 px; later calls just show it again.
		if (recipientPopup == null) {
			View popup = LayoutInflater.from(getActivity()).inflate(R.layout.pop_receive_people, null, false);
			recipientList = (ListView) popup.findViewById(R.id.lv_rec_people);
			recipientList.setOnItemClickListener(new GiftFriendClickListener(this));
			// Must follow the recipientList lookup, since the adapter is attached to that list.
			refreshRecipientList();

			recipientPopup = new PopupWindow(popup, LayoutParams.MATCH_PARENT,
					320);
			recipientPopup.setBackgroundDrawable(new BitmapDrawable());
			recipientPopup.setFocusable(true);
			recipientPopup.setOutsideTouchable(true);
		}
		recipientPopup.setOnDismissListener(new PopupDismissListener(this));
		recipientPopup.setBackgroundDrawable(new BitmapDrawable());
		recipientPopup.showAsDropDown(anchor, 0, 2);
	}

	private void refreshRecipientList() {
		if (recipientAdapter == null) {
			recipientAdapter = new GiftCardFriendAdapter(getContext(), R.layout.lv_rec_people_item, giftFriends);
			recipientList.setAdapter(recipientAdapter);
		} else {
			recipientAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 提交礼品卡订单
	 */
	final void submitOrder() {
		// Sends the user key, card code, chosen price and recipient; PayOrderHandler receives the
		// outcome.
		happyApi.buyCard(getContext(), getCurrentUser().getKey(), selectedCardCode, selectedPrice,
				selectedRecipient, new PayOrderHandler(this));
	}

	final void addToLuckyBox() {
		// A guest sees a login toast and is sent to re-login with backType 5; only a logged-in
		// user makes the collect request.
		if (!UserPrefs.isLoggedIn(getContext())) {
			ToastUtils.showShort("请先登录");
			ReLoginActivity_.intent(this).extra("backType", 5).start();
		} else {
			happyApi.collectGoods(getContext(), String.valueOf(selectedCardId),
					getCurrentUser().getKey(), new LuckyBoxHandler(this));
		}
	}

	private void clearAndReload() {
		// Empties both carousel and goods data, returns to page 1, then requests the carousel
		// again and the goods from page 1.
		topItems.clear();
		topList.clear();
		currentPage = 1;
		loadGiftCards();
		reloadList();
	}

	/**
	 * Created with this fragment; it receives the queued filter choices posted by sendSelection.
	 */
	Handler messageHandler = new ConditionMessageHandler(this);
}
