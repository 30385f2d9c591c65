/*
 * Opens the special detail screen for a tapped banner, but only while the fragment's banner pager
 * has looping enabled; the special_id comes from banners at position minus one, so position 1
 * reads the first banner.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.activity.SpecialDetailActivity_;
import cn.ixlalor.wantease.entity.entities.DiscoverBanner;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager3;

//ADiscoverFragment
class DiscoverBannerClickListener implements CycleViewPager3.DiscoverBannerClickCallback {
    final ADiscoverFragment discoverFragment;

    DiscoverBannerClickListener(ADiscoverFragment discoverFragment) {
        this.discoverFragment =discoverFragment;
    }

    @Override
    public void onItemClick(DiscoverBanner banner, int position, View view) {
        if (discoverFragment.bannerViewPager.isLoopEnabled()) {
            SpecialDetailActivity_.intent(discoverFragment.getActivity())
                    .extra("special_id", discoverFragment.banners.get(position - 1).getSpecial_id()).start();
        }
    }
}
