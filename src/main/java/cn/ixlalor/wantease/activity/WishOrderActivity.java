/*
 * Shows the user's wish list of favourite goods in a pull-to-refresh grid, with an edit mode for
 * batch actions. afterViews creates the API clients, registers with EventBus and starts a refresh
 * half a second later. reloadList resets paging and selection, and loadPage requests the page at
 * pageNumber, passing a GoodsCollectHandler for the reply. bindAdapter attaches or refreshes the
 * adapter over favGoodsList. Event.WishChoose events record each toggled item in selectedGoods,
 * keyed by list position; that map drives the select-all box, the selected-count label, and the
 * add-to-cart and delete actions.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.FavGoodsAdapter2;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.entity.GoodsCollect;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_wish_order)
public class WishOrderActivity extends BaseActivity {

	
	@ViewById
	TextView editView;
	
	@ViewById
	TextView titleView;
	
	@ViewById
	LinearLayout bottomBar;
	
	@ViewById
	CheckBox selectAllBox;

	@ViewById
	TextView selectedCountView;
	@ViewById
	LinearLayout actionBar;

	/**
	 * 0 is browse mode. 1 is edit mode, with the action and bottom bars visible and the adapter in
	 * select mode.
	 */
	private int editMode = 0;
	
	boolean noMoreData = false;

	boolean isLoading = false;
	
	@ViewById
	PullToRefreshGridView gridView;

	/**
	 * One-based page index sent with each fetch; reloadList resets it to 1.
	 */
	int pageNumber = 1;

	boolean isLoadingMore = false;

	boolean allChosen = false;

	List<FavGoodsCollect> favGoodsList;
	
	FavGoodsAdapter2 goodsAdapter;
	
	private int selectedCount = 0;

	boolean addedToCart = false;

	boolean favoriteDeleted = false;

	/**
	 * Maps a list position, written as a decimal string, to the item toggled there. Unchecked
	 * items stay in the map with their choose flag false, so counts read the flag and not the map
	 * size.
	 */
	HashMap<String, FavGoodsCollect> selectedGoods;

	GoodsCollect goodsCollect;
	
	
	private CommentApi wishListService;
	private OrderApi favoriteApi;
	
	ConfirmDialog confirmDialog;
	
	@AfterViews
	void afterViews(){
		wishListService = new MemberApiImpl();
		favoriteApi = new RemoteApiImpl();
		EventBus.getDefault().register(this);
		selectedGoods = new HashMap<String, FavGoodsCollect>();
		updateSelectedText();
		// The refresh starts 500 ms later on the main thread, so initListeners, called just below,
		// has already set the refresh listener by then.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				gridView.setRefreshing(true);
			}
		}, 500);
		initListeners();
	}
	
	private void initListeners() {
		gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		gridView.setOnRefreshListener(new GridRefreshListener(this));

		gridView.setOnScrollListener(new WishOrderScrollListener(this));
		selectAllBox.setOnClickListener(new SelectAllClickListener(this));
	}
	
	@Click({R.id.ll_back,R.id.tv_complete,R.id.tv_share,R.id.tv_edit,R.id.tv_add_shopping_bag,R.id.tv_del})
	void onViewClick(View view){
		switch (view.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.tv_complete:

			// Leaving edit mode hides the batch bars but keeps selectedGoods and the choose flags
			// as they are.
			editMode = 0;
			editView.setVisibility(View.VISIBLE);
			actionBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			if (goodsAdapter != null) {
				goodsAdapter.setSelectMode(false);
				goodsAdapter.notifyDataSetChanged();
			}

			break;
		case R.id.tv_share:
		// Shares a page link that carries the current user's key; the text extra holds the same
		// link without the key.
		ShareActivity_.intent(this)
		.extra("url", "http://www.shop.example/wap/tmpl/member/goods.favoritesList_share.html?key="
			+ getCurrentUser().getKey()).extra("text",
				"http://www.shop.example/wap/tmpl/member/goods.favoritesList_share.html?key=")
		.start();

			break;
		case R.id.tv_edit:
			editMode = 1;
			editView.setVisibility(View.GONE);
			actionBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			if (goodsAdapter != null) {
				goodsAdapter.setSelectMode(true);
				goodsAdapter.notifyDataSetChanged();
			}

			break;
		case R.id.tv_add_shopping_bag:
			

			// Action type 0 adds every chosen item to the cart.
			performBatchAction(0);
			break;
		case R.id.tv_del:
			
			// Deletion first asks for confirmation; the dialog's listener is given this activity.
			confirmDialog = new ConfirmDialog(
					WishOrderActivity.this,
					R.style.Customdialog,
					"",
					getString(R.string.dialog_del_good),
					new WishOrderDialogListener(this),
					getString(R.string.determine),
					getString(R.string.cancel));
			confirmDialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Collects the chosen items and sends one request per item. Action 0 adds one unit of each to
	 * the cart, and 1 deletes each from favourites; other values do nothing. When nothing is
	 * chosen, only a toast is shown.
	 */
	void performBatchAction(int actionType) {
		List<FavGoodsCollect> chosenGoods = new ArrayList<FavGoodsCollect>();
		if (selectedGoods.size() > 0) {
			for (Map.Entry<String, FavGoodsCollect> entry : selectedGoods.entrySet()) {
				FavGoodsCollect entity = entry.getValue();
				// Copies the map key back into the entity's position; for example, key "4" gives
				// position 4.
				entity.setPosition(Integer.valueOf(entry.getKey()));
				
				if (entity.isChoose()) {
					chosenGoods.add(entity);
				}
			}
		}

		if (chosenGoods.size() > 0) {

			for (FavGoodsCollect f : chosenGoods) {
				switch (actionType) {
				case 0:
					addGoodsToCart(Integer.valueOf(f.getGoods_id()));
					break;
				case 1:
					removeGoods(f);
					break;
				}

			}
		} else
			ToastUtils.showShort(getString(R.string.text_please_choose_good));
	}
	
	/**
	 * 重新加载列表
	 */
	final void reloadList() {
		// The first call only creates the list, because pageNumber and the flags still hold their
		// initial values. Later calls also clear paging and selection, uncheck select-all and show
		// a count of zero.
		if (favGoodsList == null) {
			favGoodsList = new ArrayList<FavGoodsCollect>();
		} else {
			favGoodsList.clear();
			pageNumber = 1;
			noMoreData = false;
			
			selectedGoods.clear();
			selectAllBox.setChecked(false);
			selectedCount = 0;
			updateSelectedText();
		}
		loadPage();
	}

	/**
	 * 加载下一页
	 */
	final void loadPage() {
		// Once noMoreData is set, further loads only show a toast until reloadList clears the
		// flag.
		if (noMoreData) {
			ToastUtils.showShort(getString(R.string.text_no_more));
		} else {
			String userKey = getCurrentUser().getKey();
			wishListService.fetchFavoriteGoods(this, userKey, pageNumber, new GoodsCollectHandler(this));
		}

	}
	
	/**
	 * 绑定适配器
	 */
	final void bindAdapter() {
		if (goodsAdapter == null) {
			// The adapter wraps favGoodsList itself, so clearing or refilling that list shows
			// after notifyDataSetChanged.
			goodsAdapter = new FavGoodsAdapter2(this, R.layout.gv_goods_wish_item, favGoodsList);
			gridView.setAdapter(goodsAdapter);
		} else
			goodsAdapter.notifyDataSetChanged();
	}
	
	public void onEventMainThread(Event.WishChoose event) {
		// Applies the toggle first, then recomputes allChosen. The scan stops with false at the
		// first unchosen item and becomes true only on reaching the last item; for example, three
		// items with the second unchosen give false.
		favGoodsList.get(event.getPosition()).setChoose(
				event.isGoodChoose());

		for (FavGoodsCollect wishEntity : favGoodsList) {
			if (!wishEntity.isChoose()) {
				allChosen = false;
				break;
			} else {
				// wishEntity is the last list item || the last isChoose flag is
				// true
				if (wishEntity == favGoodsList
						.get(favGoodsList.size() - 1))
					allChosen = true;
			}
		}
		selectAllBox.setChecked(allChosen);

		// Stored even when unchecked, so the map can hold items that are not chosen.
		selectedGoods.put("" + event.getPosition(),
				favGoodsList.get(event.getPosition()));

		updateSelectedCount();

	}
	
	final void updateSelectedCount() {
		// Recounts from scratch each time. Example: entries "0" chosen, "2" unchosen and "5"
		// chosen give 2.
		selectedCount = 0;
		for (Map.Entry<String, FavGoodsCollect> entry : selectedGoods
				.entrySet()) {
			if ((entry.getValue()).isChoose()) {
				selectedCount++;
			}
		}
		updateSelectedText();
	}
	
	private void updateSelectedText() {
		// Example: selectedCount 12 gives 已选12件商品, seven characters. The first two stay white,
		// characters 2 to 4 (the digits) take the accent colour, and the last three are white
		// again. The offsets assume a two-character prefix and a three-character suffix, so
		// changing the wording means changing them too.
		TextViewUtils.setTextSafely(selectedCountView, "已选" + selectedCount + "件商品");

		SpannableStringBuilder style = new SpannableStringBuilder(
				selectedCountView.getText().toString());

		ForegroundColorSpan whiteSpan = new ForegroundColorSpan(
				getResources().getColor(R.color.color_ffffff));
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.color_14ceb6));
		// a span object can only be attached once, so the suffix needs its own
		ForegroundColorSpan whiteEndSpan = new ForegroundColorSpan(
				getResources().getColor(R.color.color_ffffff));

		style.setSpan(whiteSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(redSpan, 2, selectedCountView.length() - 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(whiteEndSpan, selectedCountView.length() - 3,
				selectedCountView.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		selectedCountView.setText(style);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * @param goodsId
	 */
	private void addGoodsToCart(int goodsId) {
		
		// Requests a quantity of 1 for the given goods id; AddResultHandler receives the reply.
		favoriteApi.addToCart(WishOrderActivity.this, getCurrentUser().getKey(), goodsId, 1, new AddResultHandler(this));
	}
	
	/**
	 * 删除收藏
	 * 
	 * @param entity
	 */
	private void removeGoods(final FavGoodsCollect entity) {
		
		// The goods id is what identifies the favourite to delete. The entity goes to
		// DeleteFavoriteHandler together with the reply.
		int favoriteId = Integer.valueOf(entity.getGoods_id());
		String clientKey = getCurrentUser().getKey();
		
		favoriteApi.deleteFavoriteGoods(WishOrderActivity.this, favoriteId, clientKey, new DeleteFavoriteHandler(this, entity));
	}

}
