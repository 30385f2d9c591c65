/*
 * Loads one page of order groups for one of the five tabs in AllOrderActivity, chosen by the tab
 * index given at construction. Each index from 0 to 4 has its own field set: a PageLoaded flag, a
 * Loading flag, an order list, a NoMore flag, a page counter and a list view. onStart clears
 * PageLoaded and sets Loading. onSuccess2 appends the page and either advances the counter or
 * marks the tab exhausted. onFinish stops the refresh, clears Loading and updates that tab's list
 * only if PageLoaded was set. An index outside 0 to 4 touches no state.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.MyOrder;
import cn.ixlalor.wantease.response.OrderGroupResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class OrderGroupHandler extends ApiCallback {
    final AllOrderActivity activity;
    /**
     * Fixed at construction; it selects which of the activity's per-tab field sets every callback
     * reads and writes.
     */
    final int tab;

    OrderGroupHandler(AllOrderActivity allOrderActivity, int i) {
        this.activity = allOrderActivity;
        this.tab = i;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On start, each tab clears its "loaded" flag and sets its "in progress" flag.
        switch (this.tab) {
            case 0:
                this.activity.allPageLoaded = false;
                this.activity.allLoading = true;
                break;
            case 1:
                this.activity.paymentPageLoaded = false;
                this.activity.paymentLoading = true;
                break;
            case 2:
                this.activity.deliverPageLoaded = false;
                this.activity.deliverLoading = true;
                break;
            case 3:
                this.activity.receiptPageLoaded = false;
                this.activity.receiptLoading = true;
                break;
            case 4:
                this.activity.evaluatePageLoaded = false;
                this.activity.evaluateLoading = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            OrderGroupResponse orderGroupResponse = JsonUtils.fromJson(str, OrderGroupResponse.class);
            if (orderGroupResponse.getDatas() != null) {
                // Stored on the activity before the code check, so both the error check below and
                // the 400 branch can read its error text.
                this.activity.myOrder = orderGroupResponse.getDatas();
                if (orderGroupResponse.getCode() == 200) {
                    if (this.activity.myOrder.getError() != null) {
                        ToastUtils.showShort(this.activity.myOrder.getError());
                        // An error inside a 200 reply returns without setting PageLoaded, so
                        // onFinish does not update the list.
                        return;
                    }
                    // Every case sets its PageLoaded flag, appends the page, then either marks the
                    // tab exhausted or moves its counter to the next page.
                    switch (this.tab) {
                        case 0:
                            this.activity.allPageLoaded = true;
                            // Pages pile up in allOrders because this code only appends and never
                            // clears the list.
                            this.activity.allOrders.addAll(((MyOrder) orderGroupResponse.getDatas()).getOrder_group_list());
                            // Example: a reply with hasmore true while allPage is 3 raises it to
                            // 4; with hasmore false, allPage stays 3 and allNoMore is set.
                            if (!orderGroupResponse.isHasmore()) {
                                this.activity.allNoMore = true;
                                return;
                            } else {
                                this.activity.allPage++;
                                return;
                            }
                        // Same steps as tab 0, on the payment fields.
                        case 1:
                            this.activity.paymentPageLoaded = true;
                            this.activity.paymentOrders.addAll(((MyOrder) orderGroupResponse.getDatas()).getOrder_group_list());
                            if (!orderGroupResponse.isHasmore()) {
                                this.activity.paymentNoMore = true;
                                return;
                            } else {
                                this.activity.paymentPage++;
                                return;
                            }
                        // Same steps as tab 0, on the deliver fields.
                        case 2:
                            this.activity.deliverPageLoaded = true;
                            this.activity.deliverOrders.addAll(((MyOrder) orderGroupResponse.getDatas()).getOrder_group_list());
                            if (!orderGroupResponse.isHasmore()) {
                                this.activity.deliverNoMore = true;
                                return;
                            } else {
                                this.activity.deliverPage++;
                                return;
                            }
                        // Same steps as tab 0, on the receipt fields.
                        case 3:
                            this.activity.receiptPageLoaded = true;
                            this.activity.receiptOrders.addAll(((MyOrder) orderGroupResponse.getDatas()).getOrder_group_list());
                            if (!orderGroupResponse.isHasmore()) {
                                this.activity.receiptNoMore = true;
                                return;
                            } else {
                                this.activity.receiptPage++;
                                return;
                            }
                        // Same steps as tab 0, on the evaluate fields.
                        case 4:
                            this.activity.evaluatePageLoaded = true;
                            this.activity.evaluateOrders.addAll(((MyOrder) orderGroupResponse.getDatas()).getOrder_group_list());
                            if (!orderGroupResponse.isHasmore()) {
                                this.activity.evaluateNoMore = true;
                                return;
                            } else {
                                this.activity.evaluatePage++;
                                return;
                            }
                        default:
                            return;
                    }
                } else if (orderGroupResponse.getCode() == 400) {
                    ToastUtils.showShort(this.activity.myOrder.getError());
                }
            }
        } catch (Exception e) {
            // A parse error or null error is printed and leaves PageLoaded false for this tab, so
            // its list is not updated.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        BaseActivity.handleError(th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after both success and failure, so the refresh spinner stops and the Loading flag
        // is released for every outcome.
        switch (this.tab) {
            case 0:
                this.activity.allListView.onRefreshComplete();
                this.activity.allLoading = false;
                // The list is updated only when this request appended a page.
                if (this.activity.allPageLoaded) {
                    this.activity.updateAllList();
                }
                break;
            case 1:
                this.activity.paymentListView.onRefreshComplete();
                this.activity.paymentLoading = false;
                if (this.activity.paymentPageLoaded) {
                    this.activity.updatePaymentList();
                }
                break;
            case 2:
                this.activity.deliverListView.onRefreshComplete();
                this.activity.deliverLoading = false;
                if (this.activity.deliverPageLoaded) {
                    this.activity.updateDeliverList();
                }
                break;
            case 3:
                this.activity.receiptListView.onRefreshComplete();
                this.activity.receiptLoading = false;
                if (this.activity.receiptPageLoaded) {
                    this.activity.updateReceiptList();
                }
                break;
            case 4:
                this.activity.evaluateListView.onRefreshComplete();
                this.activity.evaluateLoading = false;
                if (this.activity.evaluatePageLoaded) {
                    this.activity.updateEvaluateList();
                }
                break;
            default:
                break;
        }
    }
}
