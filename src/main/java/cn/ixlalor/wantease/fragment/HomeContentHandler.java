/*
 * Fetches one page of inspection goods for AhomeFragment and drives its paging and visibility
 * state. On a clean code 200 reply, onSuccess2 clears goodsList for page 1, appends the page's
 * goods and sets insLoaded. It then either advances fragment.page or sets noMoreData. onFinish
 * shows the content or the no-data layout depending on insLoaded, and clears isLoading, which
 * HomeScrollRefreshListener checks before asking for more.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.responses.InspectionContentRespense;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class HomeContentHandler extends ApiCallback {
    final AhomeFragment fragment;
    /** The page asked for; a second answer for the same page replaces the first instead of adding to it. */
    final int page;

    HomeContentHandler(AhomeFragment fragment) {
        this.fragment = fragment;
        // Copied at construction, so changes to fragment.page while the request runs do not change
        // which page this reply counts as.
        this.page = fragment.page;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fragment.isLoading = true;
        this.fragment.insLoaded = false;
        this.fragment.showMessage(this.fragment.context.getString(R.string.text_loading));
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseBody) {
        try {
            InspectionContentRespense contentRespense = JsonUtils.fromJson(responseBody, InspectionContentRespense.class);
            if (contentRespense.getDatas() != null) {
                this.fragment.inspectionContent = contentRespense.getDatas();
                if (contentRespense.getCode() == 200) {
                    if (this.fragment.inspectionContent.getError() != null) {
                        ToastUtils.showShort(this.fragment.inspectionContent.getError());
                    } else {
                        if (this.fragment.inspectionContent != null) {
                            // Page 1 starts a fresh list, and every later page appends to it.
                            if (page == 1) {
                                this.fragment.goodsList.clear();
                            }
                            this.fragment.goodsList.addAll(this.fragment.inspectionContent.getGoods_list());
                        }
                        this.fragment.insLoaded = true;
                        if (contentRespense.isHasmore()) {
                            AhomeFragment ahomeFragment = this.fragment;
                            // Example: a handler built for page 2 whose reply reports hasmore sets
                            // fragment.page to 3.
                            ahomeFragment.page = page + 1;
                        } else {
                            this.fragment.noMoreData = true;
                        }
                    }
                } else {
                    ToastUtils.showShort(this.fragment.inspectionContent.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        BaseFragment.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.dismissDialog();
        this.fragment.insRefresh.onRefreshComplete();
        if (this.fragment.insLoaded) {
            this.fragment.showInsContent();
            this.fragment.noDataLayout.setVisibility(View.GONE);
            // Index 1 is the inspection view chosen in the title dropdown, and only then does the
            // inspection list take the main list's place.
            if (this.fragment.selectedIndex == 1) {
                this.fragment.insRefresh.setVisibility(View.VISIBLE);
                this.fragment.mainRefresh.setVisibility(View.GONE);
            } else {
                this.fragment.insRefresh.setVisibility(View.GONE);
            }
        } else {
            this.fragment.noDataLayout.setVisibility(View.VISIBLE);
            this.fragment.insRefresh.setVisibility(View.GONE);
        }
        // Cleared on every finish, after success or failure alike, so a later pull-up can load
        // more again.
        this.fragment.isLoading = false;
    }
}
