/*
 * Handles the server's reply to deleting one cart entry and applies the same deletion to the local
 * cart. onSuccess2 sets the activity's goodsDeleted flag only for code 200 with no login field and
 * datas equal to "1". A login field opens ReLoginActivity_ instead. When the flag is set, onFinish
 * removes goods whose cart_id matches the event's and drops stores left with no goods. It also
 * removes the id from selectedGoods, recomputes the total and refreshes the adapter.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class DelCarGoodsHandler extends ApiCallback {

    final ShoppingCarActivity activity;

    /**
     * Carries the cart_id of the entry being deleted; onFinish uses it for matching.
     */
    final Event.DelCarGoods goods;

    DelCarGoodsHandler(ShoppingCarActivity activity, Event.DelCarGoods goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared for each request, so only this reply decides whether onFinish edits the cart.
        activity.goodsDeleted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            StringDataResponse response = JsonUtils.fromJson(responseString, StringDataResponse.class);
            if (response.getDatas() != null) {
                String success = response.getDatas();
                if (response.getCode() == 200) {
                    // A non-null login field takes precedence over the result string, so the local
                    // cart stays as it was.
                    if (response.getLogin() != null) {
                        ReLoginActivity_.intent(activity).start();
                    } else {
                        // Only the exact string "1" counts as success; any other value, such as
                        // "0", leaves the flag false.
                        if (success.equals("1")) {
                            activity.goodsDeleted = true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A failed request leaves goodsDeleted false, so onFinish changes nothing.
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.goodsDeleted) {
            for (int i = 0; i < activity.shoppingCar.getCart_list().size(); i++) {
                for (int j = 0; j < activity.shoppingCar.getCart_list().get(i).getGoods().size(); j++) {
                    // Matches with equals on the model's cart_id, so each goods in the cart needs
                    // a non-null cart_id here.
                    if (activity.shoppingCar.getCart_list().get(i).getGoods().get(j).getCart_id().equals(goods.getCart_id())) {
                        activity.shoppingCar.getCart_list().get(i).getGoods().remove(j);
                    }
                }
                // A store whose goods list is now empty is removed from cart_list.
                if (activity.shoppingCar.getCart_list().get(i).getGoods().size() <= 0) {
                    activity.shoppingCar.getCart_list().remove(i);
                }
            }
            // Keeps the selection in step with the removed entry before the total is recomputed.
            activity.selectedGoods.remove(goods.getCart_id());
            activity.updateTotal();
            // Redraws the list from the edited cart data.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
