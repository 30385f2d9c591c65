/*
 * Item-click handler for a review's picture grid that only shows a short toast with the tapped
 * position, for example "2" for the third picture. The held adapter is not used.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.utils.ToastUtils;

class GoodsEvaluateItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsEvaluateAdapter adapter;

    GoodsEvaluateItemClickListener(GoodsEvaluateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        ToastUtils.showShort("" + position);
    }
}
