/*
 * Shows a two-page screen of gift cards: page 0 lists the user's unsent gift card orders and page
 * 1 lists cards the user has received. Each page is a pull-to-refresh list with its own paging
 * state, meaning a page number, an end flag and a backing list that its adapter wraps. afterViews
 * builds both pages, highlights the current tab and fetches only the first unsent page. The
 * received list is fetched the first time its tab is shown. The send button acts on the selected
 * order: option 0 opens the greeting card screen with request code 1, and a result of 11 from it
 * reloads the unsent list from page 1.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GiftCardShowAdapter;
import cn.ixlalor.wantease.adapter.GiftCardSimpleAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.GiftCardShow;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_send_gift_card)
public class SendGiftCardActivity extends BaseActivity {

	@ViewById
	TextView notSentTab, receivedTab;
	@ViewById
	ImageView notSentIndicator, receivedIndicator;
	@ViewById
	ViewPager viewPager;

	/**
	 * Holds the two inflated pages in adapter order, index 0 unsent and index 1 received.
	 */
	private List<View> pageViews;
	private ViewPagerAdapter pagerAdapter;
	PullToRefreshListView notSentListView, receivedListView;
	private OrderApi giftCardApi;
	/**
	 * 0 selects the unsent tab and 1 the received tab. refresh also uses this value as the
	 * ViewPager page index, so it must match the order in which initPagers adds the pages.
	 */
	public int currentTab = 0;
	/**
	 * Page number sent to fetchGreetingCardOrders. It starts at 1, and reloadNotSent sets it back
	 * to 1.
	 */
	int notSentPage = 1;
	boolean notSentLoading = false;
	int notSentPageSize = 1;
	boolean notSentLoaded = false;
	/**
	 * While true, loadNotSent shows a toast instead of sending a request. reloadNotSent clears it.
	 */
	boolean notSentEnd = false;
	List<GiftCardShow> notSentCards;
	GiftCardShowAdapter notSentAdapter;
	/**
	 * An empty string means no order is selected. The send button checks it before selectedOption
	 * is looked at.
	 */
	String orderId = "";
	private String shareText = ":\u5df2\u7ecf\u4e3a\u60a8\u7cbe\u5fc3\u51c6\u5907\u4e86\u4e00\u4efd\u793c\u7269\uff0c\u5feb\u6765\u9886\u53d6\u5427\uff01";
	String imageUrl = "";
	/**
	 * -1 means no option is chosen. At the send button, 0 opens the greeting card screen, 1 opens
	 * the share screen, and any other value does nothing.
	 */
	int selectedOption = -1;
	String shareUrl = "";
	int receivedPage = 1;
	boolean receivedLoading = false;
	int receivedPageSize = 1;
	boolean receivedLoaded = false;
	boolean receivedEnd = false;
	List<GiftCardShow> receivedCards;
	private GiftCardSimpleAdapter receivedAdapter;
	/**
	 * Starts true and is set false on the first visit to tab 1, so updateTabs calls loadReceived
	 * only once. Later fetches go through reloadReceived or loadReceived directly.
	 */
	private boolean receivedNotLoaded = true;

	@AfterViews
	void afterViews() {
		// The API object must exist before loadNotSent below, because both load methods call it.
		giftCardApi = new RemoteApiImpl();

		notSentCards = new ArrayList<GiftCardShow>();
		receivedCards = new ArrayList<GiftCardShow>();
		// initPagers sets the pager adapter, so it must run before refresh moves the pager to
		// currentTab.
		initPagers();
		refresh();
		// Only the unsent list is fetched here. currentTab is 0, so refresh did not trigger the
		// received load.
		loadNotSent();

	}

	@Click({ R.id.ll_back, R.id.tv_not_send, R.id.tv_received,
			R.id.tv_send_or_return_gift })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		case R.id.tv_not_send:
			currentTab = 0;
			refresh();
			break;
		case R.id.tv_received:
			currentTab = 1;
			refresh();
			break;
		case R.id.tv_send_or_return_gift:
			// Without a selected order, a short toast is shown and no screen starts.
			if (!orderId.equals("")) {
				switch (selectedOption) {
				case 0:
					// Request code 1 is the one onGiftResult handles. The text is the current
					// user's username followed by shareText.
					MakeGreetingCardActivity_.intent(this)
							.extra("order_id", orderId).extra("text", UserPrefs.getUser(this).getUsername() + shareText)
							.extra("image", imageUrl).startForResult(1);
					break;
				case 1:
					// Started without a result, so returning from sharing does not reload
					// anything.
					ShareActivity_
							.intent(this)
							.extra("text",
									UserPrefs.getUser(this).getUsername()
											+ shareText)
							.extra("image", imageUrl).extra("url", shareUrl)
							.start();
					break;
				default:
					break;
				}
			} else {
				ToastUtils.showShort("\u8bf7\u9009\u62e9\u793c\u54c1");
			}
		default:
			break;
		}
	}

	/**
	 * Called by both tab clicks after currentTab is set. It restyles the tabs first and then moves
	 * the pager.
	 */
	public void refresh() {
		updateTabs(currentTab);
		viewPager.setCurrentItem(currentTab);
	}

	/**
	 * Resets both tabs to grey with hidden indicators, then highlights only the tab matching
	 * currentTab2. Any value other than 0 or 1 leaves both tabs unhighlighted.
	 */
	void updateTabs(int currentTab2) {
		notSentTab.setTextColor(getResources().getColor(R.color.color_999999));
		receivedTab.setTextColor(getResources().getColor(R.color.color_999999));
		notSentIndicator.setVisibility(View.INVISIBLE);
		receivedIndicator.setVisibility(View.INVISIBLE);
		switch (currentTab2) {
		case 0:
			notSentIndicator.setVisibility(View.VISIBLE);
			notSentTab.setTextColor(getResources()
					.getColor(R.color.color_ffffff));
			break;
		case 1:
			// the received list is only loaded the first time its tab is shown
			if (receivedNotLoaded) {
				receivedNotLoaded = false;
				loadReceived();
			}
			receivedIndicator.setVisibility(View.VISIBLE);
			receivedTab.setTextColor(getResources().getColor(
					R.color.color_ffffff));
			break;
		default:
			break;
		}
	}

	private void initPagers() {
		pageViews = new ArrayList<View>();

		View notSent = LayoutInflater.from(this).inflate(
				R.layout.vp_not_send, null);
		notSentListView = (PullToRefreshListView) notSent
				.findViewById(R.id.prt_lv_not_send);
		// With PULL_FROM_START, only a pull down from the top of the list fires the refresh
		// listener.
		notSentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		notSentListView.setOnRefreshListener(new NotSentRefreshListener(this));

		notSentListView
				.setOnScrollListener(new NotSentScrollListener(SendGiftCardActivity.this));

		notSentListView.setOnItemClickListener(new NotSentItemClickListener(
				SendGiftCardActivity.this));

		// Added first so page 0 is the unsent list, which matches currentTab 0.
		pageViews.add(notSent);

		View received = LayoutInflater.from(this).inflate(R.layout.vp_received,
				null);
		receivedListView = (PullToRefreshListView) received
				.findViewById(R.id.prt_lv_reciver);
		receivedListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		receivedListView.setOnRefreshListener(new ReceivedRefreshListener(
				SendGiftCardActivity.this));

		receivedListView.setOnScrollListener(new ReceivedScrollListener(
				SendGiftCardActivity.this));

		// Added second, making it page 1 to match currentTab 1.
		pageViews.add(received);

		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new GiftPageChangeListener(this));
	}

	@UiThread
	void reloadNotSent() {
		// On a null list, a new one is created and the paging and selection fields are left as
		// they are. Otherwise the list is cleared in place, so an adapter already built over it
		// keeps the same reference.
		if (notSentCards == null) {
			notSentCards = new ArrayList<GiftCardShow>();
		} else {
			notSentCards.clear();
			notSentPage = 1;
			notSentEnd = false;
			// The selection is reset along with the list, so the send button needs a fresh choice
			// after a reload.
			orderId = "";
			imageUrl = "";
			selectedOption = -1;
			shareUrl = "";
		}
		// notSentPage is now 1, so this fetches the first page again.
		loadNotSent();
	}

	@UiThread
	void reloadReceived() {
		if (receivedCards == null) {
			receivedCards = new ArrayList<GiftCardShow>();
		} else {
			receivedCards.clear();
			receivedPage = 1;
			receivedEnd = false;
		}

		loadReceived();
	}

	/**
	 * Requests page notSentPage for the current user's key. The response goes to
	 * NotSentLoadCallback, which receives this activity.
	 */
	final void loadNotSent() {
		if (notSentEnd) {
			ToastUtils.showShort(getResources()
					.getString(R.string.text_no_more));
		} else {
			giftCardApi.fetchGreetingCardOrders(SendGiftCardActivity.this,
					getCurrentUser().getKey(), notSentPage,
					new NotSentLoadCallback(SendGiftCardActivity.this));
		}
	}

	final void updateNotSentList() {
		// The adapter is created on the first call and wraps notSentCards directly. Later calls
		// only notify it, so the list must be changed in place and never replaced.
		if (notSentAdapter == null) {
			notSentAdapter = new GiftCardShowAdapter(SendGiftCardActivity.this,
					R.layout.lv_not_send_gift_card_item, notSentCards);
			notSentListView.setAdapter(notSentAdapter);
		} else {
			notSentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Works like loadNotSent for the received list, using receivedPage and receivedEnd.
	 */
	final void loadReceived() {
		if (receivedEnd) {
			ToastUtils.showShort(getResources()
					.getString(R.string.text_no_more));
		} else {
			giftCardApi.fetchReceivedGreetingCards(SendGiftCardActivity.this,
					getCurrentUser().getKey(), receivedPage,
					new ReceivedLoadCallback(SendGiftCardActivity.this));
		}
	}

	final void updateReceivedList() {
		// Created once over receivedCards. Later calls only notify it, so receivedCards must keep
		// the same list object.
		if (receivedAdapter == null) {
			receivedAdapter = new GiftCardSimpleAdapter(
					SendGiftCardActivity.this,
					R.layout.lv_reciver_gift_card_item, receivedCards);
			receivedListView.setAdapter(receivedAdapter);
		} else {
			receivedAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Request code 1 matches the startForResult(1) in onClick. Only result code 11 reloads the
	 * unsent list, and every other code, cancel included, leaves it unchanged.
	 */
	@OnActivityResult(1)
	void onGiftResult(int resultCode, Intent data) {
		switch (resultCode) {
		case 11:
			reloadNotSent();
			break;
		default:
			break;
		}
	}

}
