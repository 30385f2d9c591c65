package cn.ixlalor.wantease.fragment;

import com.handmark.pulltorefresh.library.e;

/**
 * Load-more trigger for the designers; the loading flag blocks a second request while one is
 * running.
 */
class PhotoLoadMoreListener implements e {

    final PhotoFragment fragment;

    PhotoLoadMoreListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void a(boolean isFail) {
        if (!fragment.makerLoading) {
            fragment.makerLoading = true;
            fragment.loadMakers();
        }
    }
}
