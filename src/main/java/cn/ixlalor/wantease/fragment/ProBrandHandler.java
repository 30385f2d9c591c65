/*
 * Handles one page of the brand list for PhotoFragment. onStart sets brandLoading and clears
 * brandLoaded. onSuccess2 parses the JSON and, on code 200, appends the items to brandStores, then
 * sets brandNoMore or advances brandPage. onFinish completes the list's pull-to-refresh and clears
 * brandLoading.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.ProBrandResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class ProBrandHandler extends ApiCallback {

    final PhotoFragment fragment;

    ProBrandHandler(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.brandLoaded = false;
        // While this is true, PhotoListScrollListener does not call loadBrands.
        fragment.brandLoading = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        ProBrandResponse proBrandResponse;
        try {
            proBrandResponse = JsonUtils.fromJson(responseString, ProBrandResponse.class);

            if (proBrandResponse.getDatas() != null) {
                //判断返回是否有错误
                if (proBrandResponse.getCode() == HttpStatus.SC_OK) {
                    fragment.brandLoaded = true;
                    fragment.brandStores.addAll(proBrandResponse.getDatas());
                    if (!proBrandResponse.isHasmore()) {
                        fragment.brandNoMore = true;
                    } else {
                        // brandPage rises only when more pages exist; PhotoListScrollListener
                        // pages only once brandPage is above 1.
                        fragment.brandPage++;
                    }
                } else if (proBrandResponse.getCode() == HttpStatus.SC_BAD_REQUEST) {//请求失败，保留接口
                }
            }

            if (fragment.brandLoaded) {
                // The list is refreshed only after a 200 reply; other codes and parse failures
                // leave it as it was.
                fragment.refreshBrandList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.brandListView.onRefreshComplete();
        // Cleared on success and failure alike, so scrolling can start the next page.
        fragment.brandLoading = false;
    }

}
