/*
 * Opens the category screen for the tapped entry of DiscoverFragment's goodsClasses and passes
 * that entry's id and name.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.GoodsClassActivity_;

class GoodsClassItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoverFragment owner;

    GoodsClassItemClickListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes goodsClasses directly, so the rows must follow that list's order; both
        // extras come from the same entry.
        GoodsClassActivity_.intent(this.owner.getActivity()).extra("gc_id",this.owner.goodsClasses.get(position).getGc_id())
                .extra("gc_name",this.owner.goodsClasses.get(position).getGc_name())
                .start();

    }
}
