package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {

    final CycleViewPager2.BannerAdapter adapter;

    BannerItemClickListener(CycleViewPager2.BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Position 1 is the first item of a looped list, position 0 that of a plain one.
        adapter.getPager().callback.onItemClick(adapter.getPager().data.get(adapter.getPager().currentIndex - (adapter.getPager().isLoopEnabled() ? 1 : 0)), adapter.getPager().currentIndex, v);
    }
}
