/*
 * Opens the store detail screen when a home banner is tapped, passing the store_id of the Banner
 * at that position.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.activity.StoreDetailActivity_;
import cn.ixlalor.wantease.entity.entities.Banner;
import cn.ixlalor.wantease.utils.BannerCarousel;

class HomeBannerClickListener2 implements BannerCarousel.OnBannerItemClickListener {
    final AhomeFragment fragment;

    HomeBannerClickListener2(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The carousel position indexes bannerList directly, so the carousel's item order must
        // match the list.
        StoreDetailActivity_.intent(this.fragment.getActivity()).extra("store_id", ((Banner) this.fragment.bannerList.get(position)).getStore_id()).start();
    }
}
