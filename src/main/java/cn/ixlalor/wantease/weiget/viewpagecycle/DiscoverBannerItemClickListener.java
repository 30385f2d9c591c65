package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.view.View;

/**
 * Banner click: hands the callback the data item, the looped position and the clicked view.
 */
class DiscoverBannerItemClickListener implements View.OnClickListener {

    final CycleViewPager3.DiscoverBannerAdapter adapter;

    DiscoverBannerItemClickListener(CycleViewPager3.DiscoverBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Data index is currentIndex - 1, matching a looped list where position 1 is the first
        // item.
        adapter.getPager().callback.onItemClick(adapter.getPager().data.get(adapter.getPager().currentIndex - 1), adapter.getPager().currentIndex, v);
    }
}
