/*
 * Handles a brand search reply for DesignerBrandActivity and shares the dirty, loadingMore,
 * stores, noMore and nextPage state with the page handler. onSuccess2 appends results, advances
 * paging and switches between the list and the empty layout. It also toasts on a 400 code or on
 * null datas. Unlike the page handler, it refreshes the adapter in onFinish, after the refresh
 * indicator stops and loadingMore is cleared.
 */
package cn.ixlalor.wantease.activity;

import android.util.Log;
import android.view.View;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.responses.SearchBrandResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.Collection;

import org.apache.http.Header;

class DesignerBrandSearchHandler extends ApiCallback {

    final DesignerBrandActivity activity;

    DesignerBrandSearchHandler(DesignerBrandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.dirty = false;
        activity.loadingMore = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {

        Log.d("TAG", "brand" + responseString);

        try {
            // A parse exception is caught below and printed, leaving dirty false so the adapter is
            // not refreshed.
            SearchBrandResponse response = JsonUtils.fromJson(responseString, SearchBrandResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    activity.dirty = true;
                    activity.stores.addAll((Collection) response.getDatas());
                    if(!response.isHasmore()){
                        //No more data to load
                        activity.noMore = true;
                    }else{
                        //More data available, go to the next page next time
                        activity.nextPage++;
                    }

                    // This checks only this reply's items: a reply with zero items hides the list
                    // and shows the empty layout, whatever stores already holds.
                    if(response.getDatas().size()>0){
                        activity.emptyLayout.setVisibility(View.GONE);
                        activity.listView.setVisibility(View.VISIBLE);
                    }else{
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                        activity.listView.setVisibility(View.GONE);
                    }

                }else if(response.getCode() == 400){
                    ToastUtils.showShort("服务器数据异常，请稍后再试");
                }
            }else{
                // With null datas, dirty stays false, so onFinish leaves the adapter untouched.
                ToastUtils.showShort("查询不到此数据");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        activity.listView.onRefreshComplete();

        activity.loadingMore = false;

        // dirty is set only by a 200 reply carrying data.
        if(activity.dirty){
            activity.refreshAdapter();
        }


    }
}
