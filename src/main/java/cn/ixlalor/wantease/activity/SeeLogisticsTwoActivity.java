/*
 * Shows tracking details for one order. After the views are bound, afterViews creates the remote
 * service, and loadLogistics sends the current user's key and orderId along with a
 * LogisticsLoadCallback. renderLogistics fills the goods picture and count, a status label, the
 * company, the waybill number and the trace list from the logistics field. orderId comes from the
 * launch intent's extra.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ExpressInfoAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SeeLogistics;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_see_logistics_two)
public class SeeLogisticsTwoActivity extends BaseActivity {
    @ViewById
    SimpleDraweeView goodsImage;
    @ViewById
    TextView goodsCount;
    @ViewById
    TextView logisticsStatus;
    @ViewById
    TextView expressCompany;
    @ViewById
    TextView waybillNum;
    @ViewById
    MyListView logisticsList;

    /**
     * Filled from the order_id extra before onCreate finishes; it stays null if the launcher never
     * set it.
     */
    @Extra
    String orderId;

    /**
     * Read by renderLogistics, which expects it to be set and to have a non-null goods list.
     */
    SeeLogistics logistics;

    private ExpressInfoAdapter adapter;
    private OrderApi service;

    boolean dataLoaded = false;


    @org.androidannotations.annotations.AfterViews
    void afterViews() {
        // Created here, just before loadLogistics uses it; every afterViews run replaces it.
        service = new RemoteApiImpl();

        loadLogistics();
    }

    @Click({R.id.ib_back})
    void onBackClicked(View clickedView) {

        // Only ib_back is bound to this handler, so every click that reaches it closes the screen.
        switch (clickedView.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadLogistics() {
        // Passes this activity as the context together with the user's key and orderId; the
        // callback object is built with this activity.
        service.fetchExpress(
                this,
                this.getCurrentUser().getKey(),
                this.orderId,
                new LogisticsLoadCallback(this)
        );
    }

    final void renderLogistics() {

        // Only the first ordered item is shown; for example, items with counts 3 and 1 show the
        // first item's image and "3件商品". An empty list leaves the image and count as they were.
        if (logistics.getExtend_order_goods().size() > 0) {
            FrescoImageLoader.displayImage(goodsImage, logistics.getExtend_order_goods().get(0).getGoods_image());
            TextViewUtils.setTextSafely(goodsCount, logistics.getExtend_order_goods().get(0).getGoods_num() + "件商品");
        }
        if (logistics.getExpress_inf() != null) {
            // An empty state skips the mapping and keeps the previous status text; otherwise the
            // string is parsed as an integer and each code from 0 to 7 picks a fixed label, for
            // example "3" shows 已签收.
            if (!logistics.getExpress_inf().getState().equals("")) {
                switch (Integer.valueOf(logistics.getExpress_inf().getState())) {
                    case 0:
                        TextViewUtils.setTextSafely(logisticsStatus, "在途中");
                        break;
                    case 1:
                        TextViewUtils.setTextSafely(logisticsStatus, "已揽收");
                        break;
                    case 2:
                        TextViewUtils.setTextSafely(logisticsStatus, "疑难");
                        break;
                    case 3:
                        TextViewUtils.setTextSafely(logisticsStatus, "已签收");
                        break;
                    case 4:
                        TextViewUtils.setTextSafely(logisticsStatus, "退签");
                        break;
                    case 5:
                        TextViewUtils.setTextSafely(logisticsStatus, "同城派送中");
                        break;
                    case 6:
                        TextViewUtils.setTextSafely(logisticsStatus, "退回");
                        break;
                    case 7:
                        TextViewUtils.setTextSafely(logisticsStatus, "转单");
                        break;
                    // Codes outside 0 to 7 leave the status text unchanged.
                    default:
                        break;
                }
            }
        }

        // A null company name keeps whatever text the view already had.
        if (logistics.getE_name() != null) {
            TextViewUtils.setTextSafely(expressCompany, logistics.getE_name());
        }

        TextViewUtils.setTextSafely(waybillNum, logistics.getShipping_code());

        if (logistics.getExpress_inf() != null) {
            // An empty trace list neither creates nor refreshes the adapter.
            if (logistics.getExpress_inf().getData().size() > 0) {
                // The adapter is built once, with the data list from the first render that has
                // entries; later renders only call notifyDataSetChanged on it.
                if (adapter == null) {
                    adapter = new ExpressInfoAdapter(this, R.layout.lv_logistics_item, logistics.getExpress_inf().getData());
                    logisticsList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
