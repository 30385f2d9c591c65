/*
 * Dispatches clicks on three views of the good-detail page by view id. The choose row sets
 * cartOrBuy to 2 and passes the clicked view to showSpecPopup, the parameter row shows a fixed
 * toast, and the see-all-evaluations link switches to tab 2.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

class GoodDetailChooseClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailChooseClickListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose:
                activity.cartOrBuy = 2;
                activity.showSpecPopup(v);
                break;
            case R.id.rl_product_param:
                ToastUtils.showShort("参数");
                break;
            case R.id.tv_see_all_eva:
                activity.tabIndex = 2;
                activity.selectTab();
                break;
            default:
                break;
        }
    }
}
