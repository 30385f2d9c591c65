/*
 * Handles one share-list page request for the discover fragment. onStart clears sharePageLoaded
 * and sets shareLoading. onSuccess2 appends any returned items and, on code 200, sets the loaded
 * flag and either advances sharePage or sets shareNoMore. onFinish stops the grid refresh, clears
 * shareLoading and uses the loaded flag to choose which views to show.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.MicroPersonalResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class DiscoverDataHandler extends ApiCallback {

    final DiscoverFragment fragment;

    DiscoverDataHandler(DiscoverFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.sharePageLoaded = false;
        // shareLoading is true only while the request runs; onFinish clears it.
        fragment.shareLoading = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            MicroPersonalResponse response = JsonUtils.fromJson(s, MicroPersonalResponse.class);
            if (response.getDatas() != null) {
                // Items are appended whenever datas is present, before the code is checked. Only a
                // 200 code marks the page as loaded.
                fragment.shareList.addAll(response.getDatas());
                if (response.getCode() == 200) {
                    fragment.sharePageLoaded = true;
                    // When more items exist, sharePage advances, for example from 2 to 3.
                    // Otherwise the end flag is set and the page is left unchanged.
                    if (!response.isHasmore()) {
                        fragment.shareNoMore = true;
                    } else {
                        fragment.sharePage++;
                    }
                } else if (response.getCode() == 400) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.pullGridView.onRefreshComplete();
        fragment.shareLoading = false;
        // On success the adapter is updated, the grid and photo view are shown and the empty-state
        // view is hidden. A failure, a parse exception or a non-200 reply shows only the
        // empty-state view.
        if (fragment.sharePageLoaded) {
            fragment.updateShareAdapter();
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.pullGridView.setVisibility(View.VISIBLE);
            fragment.photoImage.setVisibility(View.VISIBLE);
        } else {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.pullGridView.setVisibility(View.GONE);
            fragment.photoImage.setVisibility(View.GONE);
        }
    }
}
