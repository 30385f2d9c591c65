/*
 * Shows the tapped item's position as a short toast, e.g. "3" for the fourth item, and does
 * nothing else.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.utils.ToastUtils;

/**
 * ToastItemClickListener
 *
 *
 */
class ToastItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoverFragment owner;

    ToastItemClickListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ToastUtils.showShort(position+"");
    }
}
