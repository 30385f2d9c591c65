/*
 * Maps clicks on the four evaluation tab labels to tab indexes 0 to 3. It stores the index in
 * activity.evaTab before calling selectEvaTab, and clicks on any other view are ignored.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;

class GoodDetailEvalTabClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailEvalTabClickListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good_eva:
                activity.evaTab = 0;
                activity.selectEvaTab();
                break;
            case R.id.tv_center_eva:
                activity.evaTab = 1;
                activity.selectEvaTab();
                break;
            case R.id.tv_bad_eva:
                activity.evaTab = 2;
                activity.selectEvaTab();
                break;
            case R.id.tv_order_pic:
                // Index 3 is the order-picture tab, one past the three evaluation lists that
                // GoodDetailEvalHandler fills.
                activity.evaTab = 3;
                activity.selectEvaTab();
                break;
            default:
                break;
        }
    }
}
