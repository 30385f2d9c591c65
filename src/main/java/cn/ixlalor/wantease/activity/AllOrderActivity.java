/*
 * Shows the user's orders in five swipeable pages, one list per order status, each fetched page by
 * page from the remote order API. afterViews registers with EventBus, builds the five lists and
 * page views, then selects the tab held in tabIndex. The first visit to a tab runs resetTabData,
 * which clears that tab's list and paging state and calls requestOrders; the fetch gets an
 * OrderGroupHandler carrying the tab position. The five update*List methods switch a page between
 * its list and its empty view and bind or refresh its adapter. Bus events open payment, cancel or
 * receipt-confirm dialogs, or reset tabs so they fetch again, and the registration is undone in
 * onDestroy.
 */
package cn.ixlalor.wantease.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.OrderGroupAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.MyOrder;
import cn.ixlalor.wantease.entity.OrderGroup;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Tabs are indexed 0 to 4 in one fixed order: all, payment, deliver, receipt, evaluate. The click
 * switch, the pager pages, the updateTabs and resetTabData cases and the status codes in
 * requestOrders all rely on that same order.
 */
@EActivity(R.layout.activity_all_order)
public class AllOrderActivity extends BaseActivity {

    @ViewById
    TextView tvAll;
    @ViewById
    TextView tvStayPayment;
    @ViewById
    TextView tvDeliverGoods;
    @ViewById
    TextView tvReceiptGoods;
    @ViewById
    TextView tvStayEvaluate;
    @ViewById
    ImageView ivAll;
    @ViewById
    ImageView ivStayPayment;
    @ViewById
    ImageView ivDeliverGoods;
    @ViewById
    ImageView ivReceiptGoods;
    @ViewById
    ImageView ivStayEvaluate;
    /**
     * Holds the five page views added in initPages, so its item index equals tabIndex.
     */
    @ViewById
    ViewPager pager;

    /**
     * Filled in tab order by initPages, so index n is the page for tab n.
     */
    private List<View> pageViews;

    private ViewPagerAdapter pagerAdapter;

    /**
     * Null until afterViews runs, so no request can be made before then.
     */
    private OrderApi apiService;
    /**
     * Read by selectTab and overwritten by onTabClick; the subclass also fills it from the "mType"
     * intent extra. A value outside 0..4 matches no case in updateTabs, so nothing gets
     * highlighted or fetched.
     */
    @Extra
    int tabIndex = 0;

    /**
     * Written by requestOrders just before each fetch, so it always holds the code of the last tab
     * requested.
     */
    private String statusCode = "";


    /**
     * Each bus event replaces these with a new ConfirmDialog.
     */
    Dialog cancelDialog = null;
    Dialog confirmReceiptDialog = null;

    /**
     * Paging state for tab 0; the other four tabs each keep the same set. Page is the page number
     * requestOrders sends, NoMore makes requestOrders show a toast instead of fetching, and Loaded
     * records that updateTabs has already run the first fetch. resetTabData puts NoMore, Page and
     * RefreshPage back to false, 1 and 1, but leaves Loaded set.
     */
    boolean allNoMore = false;
    boolean allLoading = false;
    int allRefreshPage = 1;
    int allPage = 1;
    boolean allPageLoaded = false;
    private boolean allLoaded = false;

    boolean paymentNoMore = false;
    boolean paymentLoading = false;
    int paymentRefreshPage = 1;
    int paymentPage = 1;
    boolean paymentPageLoaded = false;
    private boolean paymentLoaded = false;

    boolean deliverNoMore = false;
    boolean deliverLoading = false;
    int deliverRefreshPage = 1;
    int deliverPage = 1;
    boolean deliverPageLoaded = false;
    private boolean deliverLoaded = false;

    boolean receiptNoMore = false;
    boolean receiptLoading = false;
    int receiptRefreshPage = 1;
    int receiptPage = 1;
    boolean receiptPageLoaded = false;
    private boolean receiptLoaded = false;


    boolean evaluateNoMore = false;
    boolean evaluateLoading = false;
    int evaluateRefreshPage = 1;
    int evaluatePage = 1;
    boolean evaluatePageLoaded = false;
    private boolean evaluateLoaded = false;

    boolean orderCancelled = false;
    boolean receiptConfirmed = false;

    /**
     * Each tab owns a data list, a pull-to-refresh list view, an empty-state view and an adapter
     * that is created the first time its list has rows.
     */
    List<OrderGroup> allOrders;
    PullToRefreshListView allListView;
    private LinearLayout allNoDataView;
    private OrderGroupAdapter allAdapter;

    List<OrderGroup> paymentOrders;
    PullToRefreshListView paymentListView;
    private LinearLayout paymentNoDataView;
    private OrderGroupAdapter paymentAdapter;

    List<OrderGroup> deliverOrders;
    PullToRefreshListView deliverListView;
    private LinearLayout deliverNoDataView;
    private OrderGroupAdapter deliverAdapter;

    List<OrderGroup> receiptOrders;
    PullToRefreshListView receiptListView;
    private LinearLayout receiptNoDataView;
    private OrderGroupAdapter receiptAdapter;

    List<OrderGroup> evaluateOrders;
    PullToRefreshListView evaluateListView;
    private LinearLayout evaluateNoDataView;
    private OrderGroupAdapter evaluateAdapter;

    MyOrder myOrder;


    /**
     * The five lists must exist before selectTab, because the first-visit path in updateTabs
     * clears and fills them. apiService must be set before that path reaches requestOrders.
     */
    @AfterViews
    void afterViews() {
        EventBus.getDefault().register(this);
        apiService = new RemoteApiImpl();
        allOrders = new ArrayList<OrderGroup>();
        paymentOrders = new ArrayList<OrderGroup>();
        deliverOrders = new ArrayList<OrderGroup>();
        receiptOrders = new ArrayList<OrderGroup>();
        evaluateOrders = new ArrayList<OrderGroup>();
        initPages();
        selectTab();
    }

    /**
     * Tab clicks only set tabIndex and call selectTab. Back starts MainActivity_ instead of
     * finishing this activity.
     */
    @Click({R.id.ll_back, R.id.ll_all, R.id.ll_stay_payment,
            R.id.ll_deliver_goods, R.id.ll_receipt_goods, R.id.ll_stay_evaluate})
    void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                MainActivity_.intent(this).start();
                break;
            case R.id.ll_all:
                tabIndex = 0;
                selectTab();
                break;
            case R.id.ll_stay_payment:
                tabIndex = 1;
                selectTab();
                break;
            case R.id.ll_deliver_goods:
                tabIndex = 2;
                selectTab();
                break;
            case R.id.ll_receipt_goods:
                tabIndex = 3;
                selectTab();
                break;
            case R.id.ll_stay_evaluate:
                tabIndex = 4;
                selectTab();
                break;
        }
    }

    /**
     * Restyles the tab bar, which may start a first fetch, and then moves the pager to the same
     * index.
     */
    private void selectTab() {
        updateTabs(tabIndex);
        pager.setCurrentItem(tabIndex);
    }

    /**
     * Greys all five labels and hides all five indicators, then highlights only the tab at
     * position. For example, the first time position is 3, receiptLoaded becomes true and
     * resetTabData(3) fetches page 1; later visits to tab 3 only restyle it.
     */
    void updateTabs(int position) {
        tvAll.setTextColor(getResources().getColor(R.color.color_999999));
        tvStayPayment.setTextColor(getResources().getColor(R.color.color_999999));
        tvDeliverGoods.setTextColor(getResources().getColor(R.color.color_999999));
        tvReceiptGoods.setTextColor(getResources().getColor(R.color.color_999999));
        tvStayEvaluate.setTextColor(getResources().getColor(R.color.color_999999));

        ivAll.setVisibility(View.INVISIBLE);
        ivStayPayment.setVisibility(View.INVISIBLE);
        ivDeliverGoods.setVisibility(View.INVISIBLE);
        ivReceiptGoods.setVisibility(View.INVISIBLE);
        ivStayEvaluate.setVisibility(View.INVISIBLE);


        switch (position) {
            case 0:
                // Only the first selection of a tab fetches here; after that, a refetch comes from
                // resetTabData calls such as those made by the refresh events.
                if (!allLoaded) {
                    allLoaded = true;
                    resetTabData(position);
                }
                highlightTab(tvAll, ivAll);
                break;
            case 1:
                highlightTab(tvStayPayment, ivStayPayment);
                if (!paymentLoaded) {
                    paymentLoaded = true;
                    resetTabData(position);
                }
                break;
            case 2:
                if (!deliverLoaded) {
                    deliverLoaded = true;
                    resetTabData(position);
                }
                highlightTab(tvDeliverGoods, ivDeliverGoods);
                break;
            case 3:
                if (!receiptLoaded) {
                    receiptLoaded = true;
                    resetTabData(position);
                }
                highlightTab(tvReceiptGoods, ivReceiptGoods);
                break;
            case 4:
                if (!evaluateLoaded) {
                    evaluateLoaded = true;
                    resetTabData(position);
                }
                highlightTab(tvStayEvaluate, ivStayEvaluate);
                break;
        }
    }

    /**
     * Uses the accent color and shows the indicator; updateTabs must have reset the other tabs
     * first.
     */
    private void highlightTab(TextView textView, ImageView imageView) {
        textView.setTextColor(getResources().getColor(R.color.color_14ceb6));
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Each page is inflated without a parent and handed to the pager adapter in tab order. Every
     * list only pulls from the start, and each refresh and scroll listener receives this activity.
     */
    private void initPages() {
        pageViews = new ArrayList<View>();
        View pageAll = LayoutInflater.from(this).inflate(R.layout.vp_all_order, null);
        allNoDataView = (LinearLayout) pageAll.findViewById(R.id.ll_all_no_data);
        allListView = (PullToRefreshListView) pageAll.findViewById(R.id.plv_all_order);
        allListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        allListView.setOnRefreshListener(new AllRefreshListener(this));
        allListView.setOnScrollListener(new AllScrollListener(this));
        pageViews.add(pageAll);

        View pageStayPayment = LayoutInflater.from(this).inflate(R.layout.vp_stay_payment, null);
        paymentNoDataView = (LinearLayout) pageStayPayment.findViewById(R.id.ll_staypay_no_data);
        paymentListView = (PullToRefreshListView) pageStayPayment.findViewById(R.id.plv_stay_payment);
        paymentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        paymentListView.setOnRefreshListener(new PaymentRefreshListener(this));
        paymentListView.setOnScrollListener(new PaymentScrollListener(this));
        pageViews.add(pageStayPayment);

        View pageStayDeliverGoods = LayoutInflater.from(this).inflate(
                R.layout.vp_stay_deliver_goods, null);
        deliverNoDataView = (LinearLayout) pageStayDeliverGoods.findViewById(R.id.ll_sdel_no_data);
        deliverListView = (PullToRefreshListView) pageStayDeliverGoods
                .findViewById(R.id.plv_stay_deliver_goods);
        deliverListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        deliverListView.setOnRefreshListener(new DeliverRefreshListener(this));
        deliverListView.setOnScrollListener(new DeliverScrollListener(this));
        pageViews.add(pageStayDeliverGoods);

        View pageStayReceiptGoods = LayoutInflater.from(this).inflate(
                R.layout.vp_stay_receipt_goods, null);
        receiptNoDataView = (LinearLayout) pageStayReceiptGoods.findViewById(R.id.ll_srec_no_data);
        receiptListView = (PullToRefreshListView) pageStayReceiptGoods
                .findViewById(R.id.plv_stay_receipt_goods);
        receiptListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        receiptListView.setOnRefreshListener(new ReceiptRefreshListener(this));
        receiptListView.setOnScrollListener(new ReceiptScrollListener(this));
        pageViews.add(pageStayReceiptGoods);

        View pageStayEvaluate = LayoutInflater.from(this).inflate(R.layout.vp_stay_evaluate, null);
        evaluateNoDataView = (LinearLayout) pageStayEvaluate.findViewById(R.id.ll_seva_no_data);
        evaluateListView = (PullToRefreshListView) pageStayEvaluate
                .findViewById(R.id.plv_stay_evaluate);
        evaluateListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        evaluateListView.setOnRefreshListener(new EvaluateRefreshListener(this));
        evaluateListView.setOnScrollListener(new EvaluateScrollListener(this));
        pageViews.add(pageStayEvaluate);

        pagerAdapter = new ViewPagerAdapter(pageViews);
        pager.setAdapter(pagerAdapter);
        // The page-change listener also receives this activity.
        pager.addOnPageChangeListener(new AllOrderPageChangeListener(this));


    }


    /**
     * Restarts a tab from page 1. It clears the list in place, so an adapter built on that list
     * object keeps seeing it. It then resets NoMore, Page and RefreshPage and fetches. The null
     * branch only creates a new list and leaves the paging fields as they are. A position outside
     * 0..4 skips the switch but still reaches requestOrders.
     */
    final void resetTabData(int position) {
        switch (position) {
            case 0:
                if (allOrders == null) {
                    allOrders = new ArrayList<OrderGroup>();
                } else {
                    allOrders.clear();
                    allNoMore = false;
                    allPage = 1;
                    allRefreshPage = 1;
                }
                break;
            case 1:
                if (paymentOrders == null) {
                    paymentOrders = new ArrayList<OrderGroup>();
                } else {
                    paymentOrders.clear();
                    paymentNoMore = false;
                    paymentPage = 1;
                    paymentRefreshPage = 1;
                }

                break;
            case 2:

                if (deliverOrders == null) {
                    deliverOrders = new ArrayList<OrderGroup>();
                } else {
                    deliverOrders.clear();
                    deliverNoMore = false;
                    deliverPage = 1;
                    deliverRefreshPage = 1;
                }
                break;
            case 3:

                if (receiptOrders == null) {
                    receiptOrders = new ArrayList<OrderGroup>();
                } else {
                    receiptOrders.clear();
                    receiptNoMore = false;
                    receiptPage = 1;
                    receiptRefreshPage = 1;
                }
                break;
            case 4:
                if (evaluateOrders == null) {
                    evaluateOrders = new ArrayList<OrderGroup>();
                } else {
                    evaluateOrders.clear();
                    evaluateNoMore = false;
                    evaluatePage = 1;
                    evaluateRefreshPage = 1;
                }
                break;
        }
        requestOrders(position);
    }


    /**
     * Picks the tab's NoMore flag, page and status code, then fetches. For example, position 2
     * with deliverPage 3 calls fetchOrderList with status "20" and page 3, plus a handler for
     * position 2. Tab 0 sends an empty status code. For a position outside 0..4, noMore stays
     * false, page stays 1 and statusCode keeps its previous value.
     */
    final void requestOrders(int position) {
        boolean noMore = false;
        int page = 1;
        switch (position) {
            case 0:
                noMore = allNoMore;
                page = allPage;
                statusCode = "";
                break;
            case 1:
                noMore = paymentNoMore;
                page = paymentPage;
                statusCode = "10";
                break;
            case 2:
                noMore = deliverNoMore;
                page = deliverPage;
                statusCode = "20";
                break;
            case 3:
                noMore = receiptNoMore;
                page = receiptPage;
                statusCode = "30";
                break;
            case 4:
                noMore = evaluateNoMore;
                page = evaluatePage;
                statusCode = "40";
                break;
        }
        // When the tab has no more pages, the user gets a toast and no request is sent.
        if (noMore) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
        } else {
            // The handler receives this activity and the tab position along with the user key.
            apiService.fetchOrderList(this, getCurrentUser().getKey(), statusCode, page,
                    new OrderGroupHandler(this, position));
        }
    }


    /**
     * Shows the list when it has rows, otherwise shows the empty view. The adapter is built once
     * over evaluateOrders; later calls only notify it, so the list object must never be swapped
     * out.
     */
    final void updateEvaluateList() {
        if (evaluateOrders.size() > 0) {
            evaluateNoDataView.setVisibility(View.GONE);
            evaluateListView.setVisibility(View.VISIBLE);
            if (evaluateAdapter == null) {
                evaluateAdapter = new OrderGroupAdapter(this, R.layout.lv_all_order_item,
                        evaluateOrders);
                evaluateListView.setAdapter(evaluateAdapter);
            } else {
                evaluateAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty list, including right after resetTabData clears it, hides the list view.
            evaluateNoDataView.setVisibility(View.VISIBLE);
            evaluateListView.setVisibility(View.GONE);
        }
    }


    /**
     * Same show/empty and adapter pattern as updateEvaluateList, for tab 3.
     */
    final void updateReceiptList() {
        if (receiptOrders.size() > 0) {
            receiptNoDataView.setVisibility(View.GONE);
            receiptListView.setVisibility(View.VISIBLE);
            if (receiptAdapter == null) {
                receiptAdapter = new OrderGroupAdapter(this, R.layout.lv_all_order_item,
                        receiptOrders);
                receiptListView.setAdapter(receiptAdapter);
            } else {
                receiptAdapter.notifyDataSetChanged();
            }
        } else {
            receiptNoDataView.setVisibility(View.VISIBLE);
            receiptListView.setVisibility(View.GONE);
        }

    }


    /**
     * Same pattern for tab 2.
     */
    final void updateDeliverList() {
        if (deliverOrders.size() > 0) {
            deliverNoDataView.setVisibility(View.GONE);
            deliverListView.setVisibility(View.VISIBLE);
            if (deliverAdapter == null) {
                deliverAdapter = new OrderGroupAdapter(this, R.layout.lv_all_order_item,
                        deliverOrders);
                deliverListView.setAdapter(deliverAdapter);
            } else {
                deliverAdapter.notifyDataSetChanged();
            }
        } else {
            deliverNoDataView.setVisibility(View.VISIBLE);
            deliverListView.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern for tab 1.
     */
    final void updatePaymentList() {
        if (paymentOrders.size() > 0) {
            paymentNoDataView.setVisibility(View.GONE);
            paymentListView.setVisibility(View.VISIBLE);
            if (paymentAdapter == null) {
                paymentAdapter = new OrderGroupAdapter(this, R.layout.lv_all_order_item,
                        paymentOrders);
                paymentListView.setAdapter(paymentAdapter);
            } else {
                paymentAdapter.notifyDataSetChanged();
            }
        } else {
            paymentNoDataView.setVisibility(View.VISIBLE);
            paymentListView.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern for tab 0.
     */
    final void updateAllList() {
        if (allOrders.size() > 0) {
            allNoDataView.setVisibility(View.GONE);
            allListView.setVisibility(View.VISIBLE);
            if (allAdapter == null) {
                allAdapter = new OrderGroupAdapter(this, R.layout.lv_all_order_item, allOrders);
                allListView.setAdapter(allAdapter);
            } else {
                allAdapter.notifyDataSetChanged();
            }
        } else {
            allNoDataView.setVisibility(View.VISIBLE);
            allListView.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus calls onEventMainThread methods on the UI thread, so this can start the payment
     * screen directly. It passes the event's amount and pay_sn, with type fixed to 1.
     */
    public void onEventMainThread(Event.OrderPay event) {
        PayOrderActivity_.intent(AllOrderActivity.this)
                .extra("price", event.getPay_amount())
                .extra("pay_sn", event.getPay_sn())
                .extra("type", 1)
                .start();
    }


    public void onEventMainThread(Event.CancelOrder event) {
        showCancelDialog(event);
    }

    /**
     * CancelOrderListener receives this activity and the event. cancelOrder takes that same event
     * type.
     */
    private void showCancelDialog(final Event.CancelOrder event) {
        cancelDialog = new ConfirmDialog(this, R.style.Customdialog, "",
                getString(R.string.text_is_cancel_order), new CancelOrderListener(AllOrderActivity.this,
                event), getString(R.string.determine), getString(R.string.cancel));
        cancelDialog.show();
    }


    public void onEventMainThread(Event.ConfirmGoodsReceipt event) {
        showConfirmReceiptDialog(event);
    }

    /**
     * Same dialog setup as the cancel path, but with ConfirmReceiptListener and the
     * receipt-confirm text.
     */
    private void showConfirmReceiptDialog(final Event.ConfirmGoodsReceipt event) {

        confirmReceiptDialog = new ConfirmDialog(this, R.style.Customdialog, "",
                getString(R.string.text_confim_goods_receipt), new ConfirmReceiptListener(AllOrderActivity.this,
                event), getString(R.string.determine), getString(R.string.cancel));
        confirmReceiptDialog.show();
    }


    /**
     * Refetches tabs 0, 1 and 2 from page 1; tabs 3 and 4 keep their lists. Their Loaded flags are
     * left untouched, so a tab fetched here before it was ever shown fetches again on its first
     * visit.
     */
    public void onEventMainThread(Event.RefreshMyOrder event) {
        resetTabData(0);
        resetTabData(1);
        resetTabData(2);
    }

    /**
     * Only the evaluate tab is refetched.
     */
    public void onEventMainThread(Event.RefreshOrderEva event) {
        resetTabData(4);
    }

    /**
     * Sends the user key and order id.
     */
    void confirmReceipt(Event.ConfirmGoodsReceipt event) {
        // The server reply is handled by ConfirmReceiptResponseHandler.
        apiService.receiveOrder(AllOrderActivity.this, getCurrentUser().getKey(), event
                .getOrder_id(), new ConfirmReceiptResponseHandler(AllOrderActivity.this));
    }

    /**
     * Sends the user key and the event's order id; OrderCancelResponseHandler handles the reply.
     */
    void cancelOrder(Event.CancelOrder event) {
        apiService.cancelOrder(AllOrderActivity.this, getCurrentUser().getKey(), event
                .getOrder_id(), new OrderCancelResponseHandler(AllOrderActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
