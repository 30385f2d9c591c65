package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.view.View;

class DiscoverBannerItemClickListener implements View.OnClickListener {

    final CycleViewPager3.DiscoverBannerAdapter adapter;

    DiscoverBannerItemClickListener(CycleViewPager3.DiscoverBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Position 1 is the first item of a looped list, position 0 that of a plain one.
        adapter.getPager().callback.onItemClick(adapter.getPager().data.get(adapter.getPager().currentIndex - (adapter.getPager().isLoopEnabled() ? 1 : 0)), adapter.getPager().currentIndex, v);
    }
}
