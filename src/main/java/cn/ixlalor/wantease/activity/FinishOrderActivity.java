/*
 * Shows a completed order identified by the paySn extra. afterViews creates the remote service and
 * requests the order with the current user's key and paySn, passing a response handler that holds
 * this activity. refreshList and refreshReceiver then fill the goods list and the receiver lines
 * from the order field. The back row posts a Mine event before finishing, while the bag row posts
 * an ArtCircle event with 0 and opens the main screen without finishing this one.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.OrderAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FinishOrder;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyListView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_finish_order)
public class FinishOrderActivity extends BaseActivity {
    @ViewById
    TextView consigneeView;
    @ViewById
    TextView addressView;
    @ViewById
    MyListView goodsListView;
    @Extra
    String paySn;

    private OrderApi orderService;
    FinishOrder order;
    private OrderAdapter orderAdapter;
    boolean loaded = false;

    @AfterViews
    void afterViews() {
        orderService = new RemoteApiImpl();
        loadOrder();
    }

    @Click({R.id.ll_back, R.id.ll_bag})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                EventBus.getDefault().post(new Event.Mine());
                finish();
                break;
            case R.id.ll_bag:
                EventBus.getDefault().post(new Event.ArtCircle(0));
                MainActivity_.intent(this).start();
                break;
            default:
                break;
        }
    }

    private void loadOrder() {
        orderService.fetchFinishOrder(this, getCurrentUser().getKey(), paySn, new FinishOrderResponseHandler(this));
    }

    /**
     * Reads order, so order must be set first. The first call builds the adapter over the order
     * list it returns at that moment; later calls only call notifyDataSetInvalidated, so a new
     * order list is not handed to the existing adapter.
     */
    final void refreshList() {
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(this, R.layout.lv_finish_order_item, order.getOrder_list());
            goodsListView.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetInvalidated();
        }
    }

    final void refreshReceiver() {
        // Without receiver info both lines keep their earlier text. Otherwise the consignee line
        // is a label, the name, one space, then the phone, and the address line is a label
        // followed by the address.
        if (order.getReciver_info() != null) {
            TextViewUtils.setTextSafely(consigneeView, "收货人：" + order.getReciver_info().getReciver_name() + " " + order.getReciver_info().getMob_phone());
            TextViewUtils.setTextSafely(addressView, "收货地址：" + order.getReciver_info().getAddress());
        }
    }
}
