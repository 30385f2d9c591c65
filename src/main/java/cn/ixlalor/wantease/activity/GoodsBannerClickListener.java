/*
 * Banner click callback that opens PhotoActivity for the goods detail photos and expects a result
 * with request code 1.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager;

class GoodsBannerClickListener implements CycleViewPager.ItemClickCallback {
  final NewGoodsDetailActivity activity;

  GoodsBannerClickListener(NewGoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final ADInfo info, int position, View imageView) {
    // The pager position is shifted down by one to index photoList, so position 1 becomes index 0.
    // Deletion is turned off for the viewer.
    PhotoActivity_
        .intent(activity)
        .extra("position", position - 1)
        .extra("list", activity.photoList)
        .extra("isDelete", false)
        .startForResult(1);
  }
}
