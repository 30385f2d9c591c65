/*
 * Click handler for the see-more tile that opens the special detail screen with the adapter's
 * specialId as the "special_id" extra, the same key the banner click uses.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.SpecialDetailActivity_;

class SpecialMoreClickListener implements View.OnClickListener {
    final SpecialGoodsAdapter adapter;

    SpecialMoreClickListener(SpecialGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SpecialDetailActivity_.intent(this.adapter.activity)
                .extra("special_id", adapter.specialId)
                .start();
    }
}
