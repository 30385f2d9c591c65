/*
 * Shows a short toast with the fragment's no-more text each time it is called back; the Integer it
 * receives is ignored.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.b.IntegerCallback;
import cn.ixlalor.wantease.utils.ToastUtils;

/**
 * @ClassName: HomeNoMoreCallback
 * @Package: cn.ixlalor.wantease.fragment
 * @Description: home no more callback
 */

class HomeNoMoreCallback implements IntegerCallback {

    final HomeFragment homeFragment;

    HomeNoMoreCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResult(Integer data) {
        // The string is read through getResources, so the fragment must still be attached when
        // this runs.
        ToastUtils.showShort(homeFragment.getResources().getString(R.string.text_no_more));

    }
}
