/*
 * Handles the server's reply to a cart quantity change for one goods row in ShoppingCarActivity.
 * onStart clears the activity's quantityChanged flag. onSuccess2 stores the parsed datas in
 * activity.carGoodsNum and sets the flag only for code 200 with no error text. onFinish, when the
 * flag is set, writes the new quantity into the cart model and the row's TextView, then recomputes
 * the total. The handler keeps no result of its own; it works through these shared activity
 * fields.
 */
package cn.ixlalor.wantease.activity;

import android.widget.TextView;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CarGoodsNumResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CarGoodsNumHandler extends ApiCallback {

    final ShoppingCarActivity activity;
    /**
     * Locates the changed row: its view plus the store and goods positions used to index into the
     * activity's cart list.
     */
    final Event.RefreshReduce reduce;

    CarGoodsNumHandler(ShoppingCarActivity activity, Event.RefreshReduce refreshReduce) {
        this.activity = activity;
        this.reduce = refreshReduce;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reset for each request, so a true value left by an earlier reply cannot trigger an
        // update in this request's onFinish.
        activity.quantityChanged = false;

        // Opens the activity's message display; onFinish closes it with dismissDialog.
        activity.showMessage("");
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {

            // A null datas field skips every branch, so quantityChanged stays false.
            CarGoodsNumResponse response = JsonUtils.fromJson(responseString, CarGoodsNumResponse.class);
            if (response.getDatas() != null) {
                activity.carGoodsNum = response.getDatas();
                // A code 200 reply that carries error text still counts as a failure: the text is
                // toasted and the flag stays false.
                if (response.getCode() == 200) {
                    if (activity.carGoodsNum.getError() != null) {
                        ToastUtils.showShort(activity.carGoodsNum.getError());
                    } else {
                        activity.quantityChanged = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.carGoodsNum.getError());
                }
            }
        } catch (Exception ex) {
            // Parse and lookup errors are only logged, and quantityChanged keeps its false value.
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        activity.dismissDialog();

        if (activity.quantityChanged) {

            TextView textView = (TextView) reduce.getView();
            // 更新数量
            activity.shoppingCar.getCart_list().get(reduce.getStorePosition()).getGoods().get(reduce.getGoodPosition())
                    .setGoods_num("" + activity.carGoodsNum.getQuantity());

            // The model is updated before the view, so both hold the same value. For example, a
            // reply quantity of 3 sets goods_num to "3" and the row text to "3".
            TextViewUtils.setTextSafely(textView, "" + activity.carGoodsNum.getQuantity());

            // Runs after the model change, so the total includes the new quantity.
            activity.updateTotal();
        }
    }
}
