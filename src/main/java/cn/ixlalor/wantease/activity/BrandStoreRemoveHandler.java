/*
 * Handles the reply to un-favouriting a store and mirrors the add handler through the activity's
 * storeRemoved flag. onStart clears the flag. onSuccess2 sets it only for a 200 reply with
 * non-null datas, no login field and datas "1". onFinish then sets the entry's store_state back to
 * 0 and redraws the list, or shows the delete-failed string resource.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class BrandStoreRemoveHandler extends ApiCallback {

    final DesignerBrandActivity activity;
    final Event.BrandStoreAdd add;

    BrandStoreRemoveHandler(DesignerBrandActivity activity, Event.BrandStoreAdd add){
        this.activity = activity;
        this.add = add;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.storeRemoved = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseStr) {

        // Unlike the add handler there is no try/catch here, so a parse exception leaves
        // onSuccess2 uncaught.
        StringDataResponse response = JsonUtils.fromJson(responseStr, StringDataResponse.class);
        if(response.getDatas() != null){
            String datas = response.getDatas();
            if(response.getCode() == 200){
                // A present login field is simply counted as failure; no re-login screen is
                // opened.
                if(response.getLogin() == null && datas.equals("1")){
                    activity.storeRemoved = true;
                }
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // The event's position indexes activity.stores, so the list must not have shifted since
        // the tap.
        if(activity.storeRemoved){
            ((StoreHome)activity.stores.get(add.getPosition())).setStore_state(0);
            activity.adapter.notifyDataSetChanged();
            ToastUtils.showShort("取消收藏店铺");
        }else{
            ToastUtils.showShort(activity.getString(R.string.text_del_fail));
        }
    }
}
