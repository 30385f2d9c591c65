package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {

    final CycleViewPager2.BannerAdapter adapter;

    BannerItemClickListener(CycleViewPager2.BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Data index is currentIndex - 1, matching a looped list where position 1 is the first
        // item.
        adapter.getPager().callback.onItemClick(adapter.getPager().data.get(adapter.getPager().currentIndex - 1), adapter.getPager().currentIndex, v);
    }
}
