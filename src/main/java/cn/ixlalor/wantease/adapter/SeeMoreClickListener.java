/*
 * Handles taps on ReviewPicAdapter's see-more entry by showing a short toast with fixed text.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class SeeMoreClickListener implements View.OnClickListener {
    final ReviewPicAdapter adapter;

    SeeMoreClickListener(ReviewPicAdapter reviewPicAdapter) {
        adapter = reviewPicAdapter;
    }

    @Override
    public void onClick(View v) {

        ToastUtils.showShort("更多");
    }
}
