/*
 * When the scroll view reaches its bottom, starts loadMakers unless a maker load is already
 * running. makerLoading is set here before the call, and DesignerHomeHandler clears it in
 * onFinish.
 */
package cn.ixlalor.wantease.fragment;

import com.handmark.pulltorefresh.library.OnScrollToBottomListener;

class PhotoLoadMoreListener implements OnScrollToBottomListener {

    final PhotoFragment fragment;

    PhotoLoadMoreListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollToBottom(boolean isFail) {
        if (!fragment.makerLoading) {
            fragment.makerLoading = true;
            fragment.loadMakers();
        }
    }
}
