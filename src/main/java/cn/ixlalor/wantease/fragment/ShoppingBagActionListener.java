/*
 * Routes clicks on the shopping bag's action views by view id. The two no-data layouts refresh the
 * cart or the wish list, the settle view opens order confirmation for the checked cart items, the
 * delete view asks for confirmation first, and the add view runs batchWishAction(0). Any other id
 * is ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ConfirmOrderActivity_;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

class ShoppingBagActionListener implements View.OnClickListener {
    final ShoppingBagFragment fragment;

    ShoppingBagActionListener(ShoppingBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_no_data_sc:
                ToastUtils.showLong(R.string.text_refresh_ing);
                this.fragment.refreshCart();
                return;
            case R.id.rl_no_data_wo:
                ToastUtils.showLong(R.string.text_refresh_ing);
                this.fragment.refreshWishList();
                return;
            case R.id.tv_state_del:
                // An empty checkedCartParams means nothing is checked, so a toast is shown instead
                // of the order screen. Otherwise the string is passed on as cart_id, with ifcart
                // set to 1.
                if (!this.fragment.checkedCartParams.equals("")) {
                    ConfirmOrderActivity_.intent(this.fragment).extra("ifcart", 1).extra("cart_id", this.fragment.checkedCartParams).start();
                    return;
                } else {
                    ToastUtils.showShort(this.fragment.getString(R.string.text_please_choose_good));
                    return;
                }
            case R.id.tv_del:
                // The dialog is kept on the fragment so that ShoppingBagDeleteDialogListener can
                // dismiss it; only its OK button runs batchWishAction(1).
                this.fragment.dialog = new ConfirmDialog(this.fragment.getActivity(), R.style.Customdialog, "", this.fragment.getActivity().getString(R.string.dialog_del_good), new ShoppingBagDeleteDialogListener(this), this.fragment.getActivity().getString(R.string.determine), this.fragment.getActivity().getString(R.string.cancel));
                this.fragment.dialog.show();
                return;
            case R.id.tv_add_shopping_bag:
                this.fragment.batchWishAction(0);
                return;
            default:
                return;
        }
    }
}
