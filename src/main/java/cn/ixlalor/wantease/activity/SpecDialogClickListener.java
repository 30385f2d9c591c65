/*
 * Handles the buttons of the spec popup, using the activity's buyType as the chosen quantity and
 * textView to show it. The confirm button branches on buyAction. Action 0 checks stock and the
 * spec choice, then closes the popup and calls submitCart. Action 1 also requires a logged-in
 * user, builds cartId and opens the order confirmation screen. A spec_value that is a Boolean or
 * null passes the spec check, as do two or more entries in selectedSpecs.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class SpecDialogClickListener implements View.OnClickListener {
    final NewGoodsDetailActivity activity;
    final TextView textView;

    SpecDialogClickListener(NewGoodsDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 数量递增
            case R.id.tv_plus:
                // Plus has no upper bound here; stock is checked only when the choice is
                // confirmed.
                activity.buyType++;
                TextViewUtils.setTextSafely(textView, "" + activity.buyType);
                break;
            // 数量递减
            case R.id.tv_reduce:
                // The quantity stops at 1: at buyType 1 a toast is shown and the display is
                // rewritten with the unchanged value.
                if (activity.buyType <= 1) {
                    ToastUtils.showShort("不能再少了哦");
                } else {
                    activity.buyType--;
                }
                TextViewUtils.setTextSafely(textView, "" + activity.buyType);
                break;
            // 确定
            case R.id.tv_ok:
                // A buyAction other than 0 or 1 does nothing.
                switch (activity.buyAction) {
                    // 加购物车
                    case 0:
                        // goods_storage is parsed with Integer.valueOf, so a non-numeric value
                        // throws NumberFormatException. "0" or a negative count shows the no-stock
                        // toast and returns with the popup still open.
                        if (Integer.valueOf(activity.goodsInfo.getGoods_storage())
                                <= 0) {
                            ToastUtils.showShort(activity.getString(R.string.text_no_stock));
                            return;
                        }
                        // A Boolean or null spec_value skips the selection check. Otherwise, fewer
                        // than two selected specs keeps the popup open and shows a prompt.
                        if ((activity.goodsInfo.getSpec_value() instanceof Boolean)) {
                            activity.specPopup.dismiss();
                            activity.submitCart();
                        } else if (activity.goodsInfo.getSpec_value() == null) {
                            activity.specPopup.dismiss();
                            activity.submitCart();
                        } else {
                            if (activity.selectedSpecs.size() < 2) {
                                ToastUtils.showShort(activity.getString(R.string.text_pealse_choose_specif));
                            } else {
                                activity.specPopup.dismiss();
                                activity.submitCart();
                            }
                        }
                        break;
                    // 认购
                    case 1:
                        // When the user is not logged in, re-login opens with backType 5, and
                        // neither stock nor specs are checked.
                        if (UserPrefs.isLoggedIn(activity)) {
                            if (Integer.valueOf(activity.goodsInfo.getGoods_storage())
                                    <= 0) {
                                ToastUtils.showShort(activity.getString(R.string.text_no_stock));
                                return;
                            }
                            // For goods 123 with buyType 2, cartId becomes "123|2". It is sent
                            // with ifcart 0, and viewMode is sent as happyType.
                            activity.cartId = activity.goodsId + "|" + activity.buyType;
                            if ((activity.goodsInfo.getSpec_value() instanceof Boolean)) {
                                activity.specPopup.dismiss();
                                ConfirmOrderActivity_.intent(activity)
                                        .extra("ifcart", 0)
                                        .extra("cart_id", activity.cartId)
                                        .extra("happyType", activity.viewMode)
                                        .start();
                            } else if (activity.goodsInfo.getSpec_value() == null) {
                                activity.specPopup.dismiss();
                                ConfirmOrderActivity_.intent(activity)
                                        .extra("ifcart", 0)
                                        .extra("cart_id", activity.cartId)
                                        .extra("happyType", activity.viewMode)
                                        .start();
                            } else {
                                if (activity.selectedSpecs.size() < 2) {
                                    ToastUtils.showShort(activity.getString(R.string.text_pealse_choose_specif));
                                } else {
                                    activity.specPopup.dismiss();
                                    ConfirmOrderActivity_.intent(activity)
                                            .extra("ifcart", 0)
                                            .extra("cart_id", activity.cartId)
                                            .extra("happyType", activity.viewMode)
                                            .start();
                                }
                            }
                        } else {
                            ReLoginActivity_.intent(activity).extra("backType", 5).start();
                        }
                        break;
                }
                break;
            // 取消按钮
            case R.id.iv_cancel:
                // Cancel only closes the popup, leaving buyType and selectedSpecs unchanged.
                activity.specPopup.dismiss();
                break;

            default:
                break;
        }
    }
}
