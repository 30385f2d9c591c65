/*
 * Opens the special detail screen when a banner in HomeFragment's cycling pager is tapped, passing
 * the banner's data as the special id.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.activity.SpecialDetailActivity_;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager;

class HomeBannerClickListener implements CycleViewPager.ItemClickCallback {
    final HomeFragment owner;

    HomeBannerClickListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onItemClick(ADInfo info, int position, View imageView)
    {
        // Taps count only while looping is enabled, and the position is shifted down by one before
        // indexing adInfos; e.g. position 1 reads adInfos entry 0.
        if(this.owner.cycleViewPager.isLoopEnabled())
        {
            SpecialDetailActivity_.intent(this.owner.getActivity()).extra("special_id", this.owner.adInfos.get(position - 1).getData()).start();
        }
    }
}
