/*
 * Handles the quantity, popup and purchase buttons of the goods detail screen, reading and writing
 * state held on the host activity: the buy count, the cart-or-buy mode, the selected specs, the
 * loaded goods info and the last order key. Plus and minus change the count and redraw the
 * quantity view. The confirm button, the cart button and the buy button check stock first, then
 * either add the item to the cart or open order confirmation. When the goods carry spec choices,
 * fewer than two selected specs stop the flow with a toast and keep the popup open.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class GoodDetailButtonClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;
    /**
     * The view that shows the buy count; it is rewritten after every plus or minus click.
     */
    final TextView quantityView;
    GoodDetailButtonClickListener(GoodDetailActivity host, TextView quantity) {
        activity = host;
        quantityView = quantity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_plus:
                activity.buyCount ++;
                TextViewUtils.setTextSafely(quantityView, activity.buyCount + "");
                break;
            case R.id.tv_reduce:
                // The count never goes below 1. For example, 2 becomes 1 on one click, and a
                // further click shows the toast and leaves it at 1.
                if (activity.buyCount <= 1) {
                    ToastUtils.showShort("不能再少了哦");
                } else {
                    activity.buyCount --;
                }
                // This runs in both branches, so after the toast the view is rewritten with the
                // unchanged count.
                TextViewUtils.setTextSafely(quantityView, activity.buyCount + "");
                break;
            case R.id.iv_cancel:
                activity.specPopup.dismiss();
                break;
            case R.id.tv_ok:
                // The mode picks what confirm does: 0 adds to the cart and 1 goes to order
                // confirmation. Any other value only falls through to the outer break.
                switch (activity.cartOrBuy) {
                    case 0:
                        // Stock of zero or less ends the click here with a toast, and the popup
                        // stays open.
                        if (Integer.valueOf(activity.goodsInfo.getGoods_storage()) <= 0) {
                            ToastUtils.showShort(activity.getString(R.string.text_no_stock));
                            return;
                        }
                        // A Boolean or null spec value means the goods offer no spec choices, so
                        // the popup closes and the item is added at once.
                        if (activity.goodsInfo.getSpec_value() instanceof Boolean) {
                            activity.specPopup.dismiss();
                            activity.addToCart();
                        } else if (activity.goodsInfo.getSpec_value() == null) {
                            activity.specPopup.dismiss();
                            activity.addToCart();
                        } else {
                            // Goods with spec choices need at least two selections; with fewer,
                            // the toast asks for a choice and nothing else happens.
                            if (activity.selectedSpecs.size()<2) {
                                ToastUtils.showShort(activity.getString(R.string.text_pealse_choose_specif));
                                return;
                            } else {
                                activity.specPopup.dismiss();
                                activity.addToCart();
                            }
                        }
                        break;
                    case 1:
                        // Buying needs a signed-in user; without one the relogin screen opens with
                        // a backType extra of 5.
                        if (UserPrefs.isLoggedIn(activity)) {
                            if (Integer.valueOf(activity.goodsInfo.getGoods_storage()) <= 0) {
                                ToastUtils.showShort(activity.getString(R.string.text_no_stock));
                                return;
                            }
                            // The order key joins the goods id and the count with a bar. For
                            // example, goods 12 with count 3 gives "12|3", which is sent as
                            // cart_id with ifcart set to 0.
                            activity.lastKey = activity.goodsId + "|" + activity.buyCount;
                            if (activity.goodsInfo.getSpec_value() instanceof Boolean) {
                                activity.specPopup.dismiss();
                                ConfirmOrderActivity_.intent(activity).extra("ifcart", 0).extra("cart_id", activity.lastKey).start();
                            } else if (activity.goodsInfo.getSpec_value() == null) {
                                activity.specPopup.dismiss();
                                ConfirmOrderActivity_.intent(activity).extra("ifcart", 0).extra("cart_id", activity.lastKey).start();
                            } else {
                                if (activity.selectedSpecs.size()<2) {
                                    ToastUtils.showShort(activity.getString(R.string.text_pealse_choose_specif));
                                    return;
                                } else {
                                    activity.specPopup.dismiss();
                                    ConfirmOrderActivity_.intent(activity).extra("ifcart", 0).extra("cart_id", activity.lastKey).start();
                                }
                            }
                        } else {
                            ReLoginActivity_.intent(activity).extra("backType", 5).start();
                        }
                        break;
                }
                break;
            // This repeats the cart-mode checks of the confirm button, so the cart shortcut and
            // the popup confirm act the same way.
            case R.id.ll_shopping_car:
                if (Integer.valueOf(activity.goodsInfo.getGoods_storage()) <= 0) {
                    ToastUtils.showShort(activity.getString(R.string.text_no_stock));
                    return;
                }
                if (activity.goodsInfo.getSpec_value() instanceof Boolean) {
                    activity.specPopup.dismiss();
                    activity.addToCart();
                } else if (activity.goodsInfo.getSpec_value() == null) {
                    activity.specPopup.dismiss();
                    activity.addToCart();
                } else {
                    if (activity.selectedSpecs.size()<2) {
                        ToastUtils.showShort(activity.getString(R.string.text_pealse_choose_specif));
                        return;
                    } else {
                        activity.specPopup.dismiss();
                        activity.addToCart();
                    }
                }
                break;
            // This repeats the buy-mode flow of the confirm button: login check, stock check,
            // order key, then spec check before opening order confirmation.
            case R.id.ll_buy:
                if (UserPrefs.isLoggedIn(activity)) {
                    if (Integer.valueOf(activity.goodsInfo.getGoods_storage()) <= 0) {
                        ToastUtils.showShort(activity.getString(R.string.text_no_stock));
                        return;
                    }
                    activity.lastKey = activity.goodsId + "|" + activity.buyCount;
                    if (activity.goodsInfo.getSpec_value() instanceof Boolean) {
                        activity.specPopup.dismiss();
                        ConfirmOrderActivity_.intent(activity).extra("ifcart", 0).extra("cart_id", activity.lastKey).start();
                    } else if (activity.goodsInfo.getSpec_value() == null) {
                        activity.specPopup.dismiss();
                        ConfirmOrderActivity_.intent(activity).extra("ifcart", 0).extra("cart_id", activity.lastKey).start();
                    } else {
                        if (activity.selectedSpecs.size()<2) {
                            ToastUtils.showShort(activity.getString(R.string.text_pealse_choose_specif));
                            return;
                        } else {
                            activity.specPopup.dismiss();
                            ConfirmOrderActivity_.intent(activity).extra("ifcart", 0).extra("cart_id", activity.lastKey).start();
                        }
                    }
                } else {
                    ReLoginActivity_.intent(activity).extra("backType", 5).start();
                }
                break;
            default:
                break;
        }
    }
}
