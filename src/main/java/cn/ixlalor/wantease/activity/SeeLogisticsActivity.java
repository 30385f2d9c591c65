/*
 * Shows shipping progress for one order, identified by the orderId extra. afterViews creates the
 * order service and requests express data with the current user's key, passing a LogisticsCallback
 * for the reply. bindLogistics fills the screen from the logistics field, which must be set before
 * it is called. With express info present, the tracking layout shows the first item's picture and
 * count, a state label, the company, the shipping code and the trace list; otherwise the empty
 * layout shows the first item and the receiver's name, phone and address.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ExpressInfoAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.MyOrderGoods;
import cn.ixlalor.wantease.entity.SeeLogistics;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_see_logistics)
public class SeeLogisticsActivity extends BaseActivity {

    @ViewById
    LinearLayout emptyLayout;
    @ViewById
    SimpleDraweeView emptyGoodsImage;
    @ViewById
    TextView emptyGoodsCount;
    @ViewById
    TextView receiverName;
    @ViewById
    TextView receiverAddress;
    @ViewById
    LinearLayout expressLayout;
    @ViewById
    SimpleDraweeView expressGoodsImage;
    @ViewById
    TextView expressGoodsCount;
    @ViewById
    TextView expressState;
    @ViewById
    TextView expressCompany;
    @ViewById
    TextView shippingCode;
    @ViewById
    MyListView traceList;
    /**
     * The order id comes from the launching intent and is passed unchanged to fetchExpress.
     */
    @Extra
    String orderId;
    private OrderApi logisticsService;
    SeeLogistics logistics;
    boolean logisticsLoaded = false;
    /**
     * Created on the first bind that has trace rows; later binds only notify it, so it keeps the
     * data list it was built with.
     */
    private ExpressInfoAdapter logisticsAdapter;

    @AfterViews
    void afterViews() {
        logisticsService = new RemoteApiImpl();
        loadLogistics();
    }

    @Click({R.id.ib_back, R.id.rl_back_top})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    private void loadLogistics() {
        // getCurrentUser() must return a user at this point; its key is sent together with
        // orderId.
        logisticsService.fetchExpress(this, getCurrentUser().getKey(), orderId, new LogisticsCallback(this));
    }

    /**
     * Precondition: logistics and its getExtend_order_goods() list must both be non-null; this
     * method only reads them.
     */
    final void bindLogistics() {
        // A null express_inf selects the empty layout; both layouts are switched together, so only
        // one is visible.
        if (logistics.getExpress_inf() != null) {
            emptyLayout.setVisibility(View.GONE);
            expressLayout.setVisibility(View.VISIBLE);
            // Only the first ordered item is shown; for example, goods_num 3 gives the text
            // "3件商品". An empty list leaves the image and count as they were.
            if (logistics.getExtend_order_goods().size() > 0) {
                FrescoImageLoader.displayImage(expressGoodsImage, ((MyOrderGoods) logistics.getExtend_order_goods().get(0)).getGoods_image());
                TextViewUtils.setTextSafely(expressGoodsCount, ((MyOrderGoods) logistics.getExtend_order_goods().get(0)).getGoods_num() + "件商品");
            }
            // An empty state string skips the label. Otherwise the state is parsed as an integer,
            // values 0 to 7 map to labels, and any other number leaves the label unchanged.
            if (!logistics.getExpress_inf().getState().equals("")) {
                switch (Integer.valueOf(logistics.getExpress_inf().getState())) {
                    case 0:
                        TextViewUtils.setTextSafely(expressState, "在途中");
                        break;
                    case 1:
                        TextViewUtils.setTextSafely(expressState, "已揽收");
                        break;
                    case 2:
                        TextViewUtils.setTextSafely(expressState, "疑难");
                        break;
                    case 3:
                        TextViewUtils.setTextSafely(expressState, "已签收");
                        break;
                    case 4:
                        TextViewUtils.setTextSafely(expressState, "退签");
                        break;
                    case 5:
                        TextViewUtils.setTextSafely(expressState, "同城派送中");
                        break;
                    case 6:
                        TextViewUtils.setTextSafely(expressState, "退回");
                        break;
                    case 7:
                        TextViewUtils.setTextSafely(expressState, "转单");
                        break;
                }
            }
            if (logistics.getE_name() != null) {
                TextViewUtils.setTextSafely(expressCompany, logistics.getE_name());
            }
            TextViewUtils.setTextSafely(shippingCode, logistics.getShipping_code());
            if (logistics.getExpress_inf().getData().size()>0){
                // An empty trace list neither creates nor refreshes the adapter, so the list keeps
                // whatever it showed before.
                if (logisticsAdapter==null) {
                    logisticsAdapter = new ExpressInfoAdapter(this,R.layout.lv_logistics_item,logistics.getExpress_inf().getData());
                    traceList.setAdapter(logisticsAdapter);
                }else {
                    logisticsAdapter.notifyDataSetChanged();
                }
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            expressLayout.setVisibility(View.GONE);
            if (logistics.getExtend_order_goods().size() > 0) {
                FrescoImageLoader.displayImage(emptyGoodsImage, ((MyOrderGoods) logistics.getExtend_order_goods().get(0)).getGoods_image());
                TextViewUtils.setTextSafely(emptyGoodsCount, ((MyOrderGoods) logistics.getExtend_order_goods().get(0)).getGoods_num() + "件商品");
            }
            // reciver_info may be a Boolean rather than a map, and in that case the receiver lines
            // are not filled. When it is a map, its mob_phone and address entries are read.
            if (!(logistics.getExtend_order_common().getReciver_info() instanceof Boolean)) {
                TextViewUtils.setTextSafely(receiverName, "收货人：" + logistics.getExtend_order_common().getReciver_name() + " " + ((Map) logistics.getExtend_order_common().getReciver_info()).get("mob_phone"));
                TextViewUtils.setTextSafely(receiverAddress, "收货地址：" + ((Map) logistics.getExtend_order_common().getReciver_info()).get("address"));
            }
        }
    }
}
