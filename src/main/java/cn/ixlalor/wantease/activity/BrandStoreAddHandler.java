/*
 * Handles the server reply to a request to favourite a store from the designer brand list, sharing
 * the activity's storeAdded flag across its callbacks. onStart clears the flag. onSuccess2 sets it
 * only when the reply parses, datas is non-null, the code is 200, there is no login field and
 * datas equals "1". onFinish reads the flag to either mark the list entry as favourited or pass
 * the event to removeBrandStore.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.StoreHome;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class BrandStoreAddHandler extends ApiCallback {

    final DesignerBrandActivity activity;
    /**
     * Carries the tapped store's list position, which onFinish uses to index activity.stores.
     */
    final Event.BrandStoreAdd add;

    BrandStoreAddHandler(DesignerBrandActivity activity, Event.BrandStoreAdd add){
        this.activity = activity;
        this.add = add;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.storeAdded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseStr) {

        try {
            StringDataResponse response = JsonUtils.fromJson(responseStr, StringDataResponse.class);
            if (response.getDatas() != null) {
                String datas = response.getDatas();
                if(response.getCode() == 200){
                    // A non-null login field wins over datas: it opens the re-login screen and
                    // leaves storeAdded false, so onFinish takes the removeBrandStore branch.
                    if(response.getLogin() != null){
                        ReLoginActivity_.intent(activity).start();
                    }else if(datas.equals("1")){
                        activity.storeAdded = true;
                    }
                }
            }
        } catch (Exception e) {
            // A parse exception is printed and leaves storeAdded false.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // On success the entry's store_state becomes 1 and the adapter is redrawn. Otherwise,
        // which includes the re-login and parse-failure cases, the event goes to removeBrandStore
        // with a null second argument.
        if(activity.storeAdded){
            ((StoreHome)activity.stores.get(add.getPosition())).setStore_state(1);
            activity.adapter.notifyDataSetChanged();
            ToastUtils.showShort("收藏店铺成功");
        }else{
            activity.removeBrandStore(add, null);
        }
    }
}
