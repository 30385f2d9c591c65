/*
 * Opens the goods detail screen for one goods slot of a special.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.entities.SpecialList;

class SpecialGoodsClickListener
    implements View.OnClickListener
{
    final SpecialListAdapter adapter;
    final SpecialList special;

    SpecialGoodsClickListener(SpecialListAdapter specialListAdapter, SpecialList specialList)
    {
        adapter = specialListAdapter;
        special = specialList;
    }

    @Override
    public void onClick(View view)
    {
        // The tag holds the slot index 0 to 3 set in bindSpecialList; it picks that entry of the
        // special's goods list, whose id is sent as the goods_id extra.
        int i = (Integer)view.getTag();
        NewGoodsDetailActivity_.intent(adapter.activity).extra("goods_id", Integer.valueOf(((SpecialList.GoodsListBean)special.getGoods_list().get(i)).getGoods_id()))
            .start();
    }
}
