/*
 * Shopping cart screen: it loads the cart from the remote API, shows the stores through a list
 * adapter, and keeps a map of goods reported by EventBus events. From that map it builds the
 * checkout string and the total price. Events arrive on the main thread. Quantity and delete
 * changes go to the API together with handlers that receive this activity and the originating
 * event. The edit toggle switches the bottom button between checkout and delete. afterViews must
 * run before any event is handled, because it creates the map and the API object and registers
 * with EventBus; onDestroy undoes that registration.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.CartStoreAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarGoodsNum;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.ShoppingCar;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_shopping_car)
public class ShoppingCarActivity extends BaseActivity {
    @ViewById
    ListView storeList;
    @ViewById
    CheckBox allCheckBox;
    @ViewById
    TextView totalPriceView;
    @ViewById
    TextView editView;
    @ViewById
    TextView deleteView;
    CarGoodsNum carGoodsNum;
    ShoppingCar shoppingCar;
    CartStoreAdapter adapter;
    /**
     * Maps cart id to goods and is filled by ChooseGoodsPrice events. Only entries whose isChoose
     * is true count in updateTotal and in the delete path.
     */
    HashMap<String, CarGoods> selectedGoods;
    boolean cartLoaded = false;
    boolean allChecked = false;
    private OrderApi cartApi;
    private float totalPrice;
    /**
     * Checkout payload rebuilt by updateTotal. An empty string means nothing is chosen, and it
     * blocks checkout.
     */
    private String cartIds = "";
    boolean quantityChanged = false;
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EDIT = 1;
    /**
     * MODE_NORMAL shows the total and a checkout button; MODE_EDIT hides the total and turns that
     * button into delete.
     */
    private int mode =MODE_NORMAL;
    boolean goodsDeleted = false;

    @AfterViews
    void afterViews() {
        cartApi = new RemoteApiImpl();
        selectedGoods = new HashMap<>();
        // Registered here and unregistered in onDestroy. The onEventMainThread methods below
        // receive events only while registered.
        EventBus.getDefault().register(this);
        bindCheckAll();
        loadCart();
    }

    private void bindCheckAll() {
        // The select-all box gets its listener here rather than in the view binding, and the
        // listener is given this activity.
        allCheckBox.setOnClickListener(new CartCheckAllListener(this));
    }

    @Click({R.id.ib_back, R.id.tv_edit, R.id.tv_state_del})
    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_edit:
                // Each tap flips mode and swaps the labels of the edit and bottom buttons
                // together, so the labels always match mode.
                switch (mode){
                    case MODE_NORMAL:
                        mode=MODE_EDIT;
                        TextViewUtils.setTextSafely(editView, getString(R.string.text_cancel));
                        TextViewUtils.setTextSafely(deleteView, getString(R.string.text_del));
                        totalPriceView.setVisibility(View.GONE);
                        break;
                    case MODE_EDIT:
                        mode=MODE_NORMAL;
                        TextViewUtils.setTextSafely(editView, getString(R.string.text_edit));
                        TextViewUtils.setTextSafely(deleteView, getString(R.string.text_settlement));
                        totalPriceView.setVisibility(View.VISIBLE);
                        break;
                }

                break;
            case R.id.tv_state_del:
                switch (mode){
                    case MODE_NORMAL:
                        // Checkout passes ifcart=1 and the accumulated cart id string, for example
                        // "12|2,15|1,".
                        if (!cartIds.equals("")) {
                            ConfirmOrderActivity_.intent(this).extra("ifcart", 1).extra("cart_id", cartIds).start();
                        } else {
                            ToastUtils.showShort(getString(R.string.text_please_choose_good));
                        }
                        break;
                    case MODE_EDIT:
                        List<Event.DelCarGoods> delCarGoodsList=new ArrayList<>();
                        // Each chosen entry is matched by cart id against every store (i) and
                        // goods row (j), and one delete event carrying those positions is built
                        // per match. A cart id found in two rows yields two deletes.
                        for (Map.Entry<String, CarGoods>entry:selectedGoods.entrySet()){
                            CarGoods carGoods=entry.getValue();
                            if (carGoods.isChoose()) {
                                for (int i = 0; i < shoppingCar.getCart_list().size(); i++) {
                                    for (int j=0;j<shoppingCar.getCart_list().get(i).getGoods().size();j++){
                                        if (carGoods.getCart_id().equals(shoppingCar.getCart_list().get(i).getGoods().get(j).getCart_id())){
                                            delCarGoodsList.add(new Event.DelCarGoods(i, j,carGoods.getCart_id()));
                                        }
                                    }
                                }

                            }
                        }
                        // All positions are collected before any request is sent, so every delete
                        // carries indices taken from the same cart layout.
                        if (delCarGoodsList.size()>0) {
                            for (Event.DelCarGoods delCarGoods : delCarGoodsList) {
                                deleteGoods(delCarGoods);
                            }
                        }else {
                            ToastUtils.showShort(getString(R.string.text_please_choose_good));
                        }
                        break;
                }

                break;
        }
    }

    private void loadCart() {
        // Needs a logged-in user, because getCurrentUser().getKey() is read here; the result goes
        // to CartLoadCallback.
        cartApi.fetchCartList(this, getCurrentUser().getKey(), new CartLoadCallback(this));
    }

    final void refreshAdapter() {
        // The adapter is built once over shoppingCar's current store list, and later calls only
        // notify it. Updates must therefore change that same list object rather than replace it.
        if (adapter==null) {
            adapter = new CartStoreAdapter(this, R.layout.lv_shopping_car_store_item, shoppingCar.getCart_list());
            storeList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Event.ChooseGoodsPrice chooseGoodsPrice) {
        applyGoodsPrice(chooseGoodsPrice);
    }

    private void applyGoodsPrice(Event.ChooseGoodsPrice chooseGoodsPrice) {
        // Guards events that arrive before afterViews has created the map.
        if (selectedGoods != null) {
            // Keyed by cart id, so a later event for the same item replaces the earlier state.
            selectedGoods.put(chooseGoodsPrice.getCart_id(), chooseGoodsPrice.getCarGoods());
        }
        updateTotal();
    }

    // Rebuilds the "cartId|count," list for checkout and sums the chosen goods' prices
    final void updateTotal() {
        // Both values are reset and recomputed from the whole map on every call, so the total
        // reflects only the current selection.
        cartIds = "";
        totalPrice = 0;
        for (Map.Entry<String, CarGoods> entry : selectedGoods.entrySet()) {
            CarGoods carGoods = entry.getValue();
            if (carGoods.isChoose()) {
                cartIds += carGoods.getCart_id() + "|" + carGoods.getGoods_num() + ",";
                // An empty promotion price adds nothing, and a non-numeric one makes Float.valueOf
                // throw. Example: price "9.5" with goods_num "2" adds 19.0, and cart id 12 appends
                // "12|2,". The order of cartIds follows HashMap iteration, not insertion.
                if (!carGoods.getGoods_promotion_price().equals("")) {
                    totalPrice += Float.valueOf(carGoods.getGoods_promotion_price()) * Integer.valueOf(carGoods.getGoods_num());
                }
            }
        }
        // The total is written as plain float text after the fixed label, so 19 shows as 19.0.
        TextViewUtils.setTextSafely(totalPriceView, "合计：¥" + totalPrice);
    }

    public void onEventMainThread(Event.ChooseAll chooseStoreEvent) {
        // Stores the store's new state first, then rescans the stores. Any unchosen store clears
        // allChecked; reaching the last store (compared by reference) with none unchosen sets it.
        shoppingCar.getCart_list().get(chooseStoreEvent.getPosition()).setChoose(chooseStoreEvent.isStoreChoose());
        for (CarStores store : shoppingCar.getCart_list()) {
            if (!store.isChoose()) {
                allChecked = false;
                break;
            } else if (store == shoppingCar.getCart_list().get(shoppingCar.getCart_list().size() - 1)) {
                allChecked = true;
            }
        }
        allCheckBox.setChecked(allChecked);
    }

    public void onEventMainThread(Event.RefreshReduce refreshReduce) {
        reduceGoods(refreshReduce);
    }

    public void onEventMainThread(Event.DelCarGoods delCarGoods) {
        deleteGoods(delCarGoods);
    }


    private void reduceGoods(Event.RefreshReduce refreshReduce) {
        // The new count is sent as a string. CarGoodsNumHandler receives the original event so it
        // can apply the result.
        cartApi.editCartQuantity(this, getCurrentUser().getKey(), refreshReduce.getCart_id(), "" + refreshReduce.getGoodNum(), new CarGoodsNumHandler(this, refreshReduce));
    }

    private void deleteGoods(Event.DelCarGoods delCarGoods) {
        // Sends one request per item. DelCarGoodsHandler gets the event with its store and goods
        // positions.
        cartApi.deleteCartItem(this, getCurrentUser().getKey(), delCarGoods.getCart_id(), new DelCarGoodsHandler(this, delCarGoods));
    }
}
