/*
 * Click handler for a special's banner that opens the special detail screen through the adapter's
 * context, passing the captured special's special_id as the "special_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.SpecialDetailActivity_;
import cn.ixlalor.wantease.entity.GcSpecial;

class SpecialClickListener implements View.OnClickListener {

    final SpecialAdapter adapter;
    final GcSpecial special;

    SpecialClickListener(SpecialAdapter adapter, GcSpecial special) {
        this.adapter = adapter;
        this.special = special;
    }

    @Override
    public void onClick(View v) {
        SpecialDetailActivity_.intent(adapter.getContext()).
                extra("special_id", special.getSpecial_id())
                .start();
    }
}
