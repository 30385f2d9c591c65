/*
 * Reacts to taps on the detail page's cycling banner. When the pager's loop is enabled, it toasts
 * the tapped position minus one (for example, position 3 shows "2"); otherwise the tap is ignored.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager;

class GoodDetailAdClickListener implements CycleViewPager.ItemClickCallback {
    final GoodDetailActivity activity;

    GoodDetailAdClickListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ADInfo info, int position, View imageView) {
        if (activity.cycleViewPager.isLoopEnabled()) {
            ToastUtils.showShort(position - 1 + "");
        }
    }
}
