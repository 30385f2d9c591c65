/*
 * Callback for one page request of the happy-send goods grid. onStart clears topGoodsLoaded. A
 * successful answer that has data and code 200 appends the page to topList and moves paging on,
 * and only then is the grid rebuilt through setupGrid. onFinish runs after success or failure and
 * clears reachedEnd.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.HappyTopResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads one page of the happy-send goods grid and appends it to topList; reloadList clears the
 * list before page 1.
 */
class TopGoodsLoadHandler extends ApiCallback {

    final NewHappySendFragment fragment;

    TopGoodsLoadHandler(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.topGoodsLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            HappyTopResponse response = JsonUtils.fromJson(s, HappyTopResponse.class);
            if (response.getDatas() != null) {
                // Both checks must pass; otherwise topGoodsLoaded stays false from onStart and the
                // grid is left as it was.
                if (response.getCode() == 200) {
                    fragment.topGoodsLoaded = true;
                    fragment.topList.addAll(response.getDatas());
                    // The last page sets noMoreData and leaves currentPage alone; otherwise the
                    // next request asks for the following page.
                    if (!response.isHasmore()) {
                        fragment.noMoreData = true;
                    } else {
                        fragment.currentPage++;
                    }
                }
            }
            if (fragment.topGoodsLoaded) {
                fragment.setupGrid();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Lets the next scroll to the bottom load again.
        fragment.reachedEnd = false;
    }
}
