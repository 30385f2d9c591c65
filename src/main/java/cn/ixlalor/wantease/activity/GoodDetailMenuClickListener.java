/*
 * Handles taps on the items of the more-options popup on the goods detail screen.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

//设置弹窗菜单中的点击事件
class GoodDetailMenuClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;
    GoodDetailMenuClickListener(GoodDetailActivity host) {
        activity = host;
    }
    @Override
    public void onClick(View v) {
        // The popup is dismissed before the switch, so it closes on every click, even for ids with
        // no case.
        activity.morePopup.dismiss();
        switch (v.getId()) {
            // Cart, store and share only show a toast. Customer service is the only entry that
            // opens another screen.
            case R.id.ll_shopping_car:
                ToastUtils.showShort("购物车");
                break;
            case R.id.ll_store:
                ToastUtils.showShort("店铺");
                break;
            case R.id.ll_share:
                ToastUtils.showShort("分享");
                break;
            case R.id.ll_customer_service:
                ContactCustomerActivity_.intent(activity).start();
                break;
        }
    }
}
