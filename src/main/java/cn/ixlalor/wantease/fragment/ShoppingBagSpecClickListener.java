/*
 * Handles the OK and cancel buttons of the spec popup for a cart edit. OK needs at least two
 * selected specs, otherwise it toasts a prompt. With enough selections and a spec id set, OK
 * submits the edit, refreshes the cart and closes the popup. Cancel only closes the popup.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.ToastUtils;

class ShoppingBagSpecClickListener implements View.OnClickListener {
    final ShoppingBagFragment fragment;
    final Event.CartEditSpec spec;

    ShoppingBagSpecClickListener(ShoppingBagFragment f, Event.CartEditSpec s) {
        fragment = f;
        spec = s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_ok:
            // With fewer than two selections, the prompt is shown and the popup stays open.
            if (fragment.selectedSpecs.size() < 2) {
                ToastUtils.showShort(fragment.getString(R.string.text_pealse_choose_specif));
            } else if (!fragment.selectedSpecId.equals("")) {
                fragment.submitCartEdit(spec);
                fragment.refreshCart();
                fragment.specPopup.dismiss();
            }
            break;
        case R.id.iv_cancel:
            fragment.specPopup.dismiss();
            break;
        default:
            break;
        }
    }
}
