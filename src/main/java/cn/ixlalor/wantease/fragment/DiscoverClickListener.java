/*
 * Click listener for the discover screen that switches on the clicked view's id. The two search
 * views and the photo view only show short toasts.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

class DiscoverClickListener implements View.OnClickListener {

    final DiscoverFragment fragment;

    DiscoverClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_pro_exper: //搜索
                ToastUtils.showShort("搜索");
                break;
            case R.id.iv_photo: //拍照
                ToastUtils.showShort("拍照");
                break;
            case R.id.cv_gift_search: //搜索
                ToastUtils.showShort("搜索");
                break;
            // Tapping the empty-state view shows a refreshing message from resources and retries
            // the share load. DiscoverDataHandler hides that view again once a page loads.
            case R.id.rl_no_data:
                ToastUtils.showShort(fragment.getResources().getString(R.string.text_refresh_ing));
                fragment.loadShareList();
                break;
        }
    }
}
