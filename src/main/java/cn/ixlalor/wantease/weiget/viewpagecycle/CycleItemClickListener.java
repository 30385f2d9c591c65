package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.view.View;

class CycleItemClickListener implements View.OnClickListener {

    final CycleViewPager.ImageAdapter adapter;

    CycleItemClickListener(CycleViewPager.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Passes data at currentIndex - 1, which matches a looped list where pager position 1 is
        // the first item; the position argument is the raw currentIndex.
        adapter.getPager().callback.onItemClick(adapter.getPager().data.get(adapter.getPager().currentIndex - 1),
                adapter.getPager().currentIndex, v);
    }
}
