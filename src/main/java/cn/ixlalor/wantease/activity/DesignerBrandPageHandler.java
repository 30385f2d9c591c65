/*
 * Appends one page of brand results to DesignerBrandActivity's stores list and advances paging.
 * onStart clears dirty and sets loadingMore, which blocks further page requests. onSuccess2, on a
 * 200 reply with data, adds the items, sets noMore or bumps nextPage, and refreshes the adapter.
 * onFinish stops the pull-to-refresh indicator and clears loadingMore.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.ProBrandResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.Collection;

import org.apache.http.Header;

class DesignerBrandPageHandler extends ApiCallback {

    final DesignerBrandActivity activity;

    DesignerBrandPageHandler(DesignerBrandActivity activity){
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

        try {
            ProBrandResponse response = JsonUtils.fromJson(responseString, ProBrandResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    activity.dirty = true;
                    // The raw Collection cast adds the elements as they come, and other code casts
                    // list entries back, for example to StoreHome.
                    activity.stores.addAll((Collection) response.getDatas());
                    // Example: with nextPage 2 and hasmore true, nextPage becomes 3. With hasmore
                    // false, noMore is set and nextPage stays 2.
                    if(!response.isHasmore()){
                        //No more data to load
                        activity.noMore = true;
                    }else{
                        //More data available, go to the next page next time
                        activity.nextPage++;
                    }

                }else if(response.getCode() == 400){
                }
            }
            if(activity.dirty){
                activity.refreshAdapter();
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

        // Clearing loadingMore here re-enables scroll-triggered paging once the request has ended.
        activity.loadingMore = false;

    }
}
