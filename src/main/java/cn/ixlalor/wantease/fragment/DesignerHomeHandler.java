/*
 * Handles one page of the designer-home list for PhotoFragment. onStart marks a load as running
 * and not yet loaded. onSuccess2 parses the JSON and, on code 200, appends the items to
 * designerHomes, then either sets noMore or advances makerPage. It then shows the list or the
 * empty layout depending on whether designerHomes holds any item. onFinish ends the scroll view's
 * refresh and clears makerLoading, whether or not the request worked.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.DesignerHomeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class DesignerHomeHandler extends ApiCallback {

    final PhotoFragment fragment;

    DesignerHomeHandler(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.makerLoaded = false;
        // makerLoading is what PhotoLoadMoreListener checks before starting another load.
        fragment.makerLoading = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        DesignerHomeResponse designerHomeResponse;
        try {
            designerHomeResponse = JsonUtils.fromJson(responseString, DesignerHomeResponse.class);

            if (designerHomeResponse.getDatas() != null) {
                //判断返回是否有错误
                if (designerHomeResponse.getCode() == HttpStatus.SC_OK) {
                    fragment.makerLoaded = true;
                    fragment.designerHomes.addAll(designerHomeResponse.getDatas());
                    // makerPage advances only when the server reports more pages, e.g. page 1 with
                    // hasmore true moves to 2 for the next load.
                    if (!designerHomeResponse.isHasmore()) {
                        fragment.noMore = true;
                    } else {
                        fragment.makerPage++;
                    }
                } else if (designerHomeResponse.getCode() == HttpStatus.SC_BAD_REQUEST) {//请求失败，保留接口
                }
            }

            // Runs for any parsed reply, including non-200 codes, so an empty result shows the
            // no-data layout.
            if (fragment.designerHomes.size() > 0) {
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.makerListView.setVisibility(View.VISIBLE);
            } else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.makerListView.setVisibility(View.GONE);
            }

            // The list is rebuilt only after a 200 reply with data.
            if (fragment.makerLoaded) {
                fragment.refreshMakerList();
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
        fragment.refreshScrollView.onRefreshComplete();
        // Cleared here so that a failed request also lets the next load start.
        fragment.makerLoading = false;
    }

}
