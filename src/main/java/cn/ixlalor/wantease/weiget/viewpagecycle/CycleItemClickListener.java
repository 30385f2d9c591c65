package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.view.View;

class CycleItemClickListener implements View.OnClickListener {

    final CycleViewPager.ImageAdapter adapter;

    CycleItemClickListener(CycleViewPager.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Pager position 1 is the first item of a looped list, position 0 that of a plain one; the
        // position argument is the raw currentIndex.
        adapter.getPager().callback.onItemClick(adapter.getPager().data.get(adapter.getPager().currentIndex - (adapter.getPager().isLoopEnabled() ? 1 : 0)),
                adapter.getPager().currentIndex, v);
    }
}
