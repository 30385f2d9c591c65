/*
 * Loads a designer store's header details into DesignerStoreDetailActivity and then starts the
 * goods load. onStart clears storeLoaded. onSuccess2 keeps the parsed datas in activity.store and
 * sets storeLoaded only for a 200 reply whose store has no error; otherwise it toasts the error
 * text. onFinish fills the avatar and text views only when storeLoaded is true, and only then
 * calls loadGoods, so goods are fetched after the store itself has loaded.
 */
package cn.ixlalor.wantease.activity;

import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.DesignerStoreResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.apache.http.Header;

class DesignerStoreDetailResponseHandler extends ApiCallback {

    final DesignerStoreDetailActivity activity;

    DesignerStoreDetailResponseHandler(DesignerStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.storeLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            DesignerStoreResponse response = JsonUtils.fromJson(responseString, DesignerStoreResponse.class);
            if(response.getDatas() != null){
                // activity.store is replaced before the code check, so a 400 reply's error text
                // can be read from it, and the field then holds that failed reply.
                activity.store = response.getDatas();
                if(response.getCode() == 200){
                    // A 200 reply can still carry an error message, and that counts as failure.
                    if(activity.store.getError() != null){
                        ToastUtils.showShort(activity.store.getError());
                    }else{
                        activity.storeLoaded = true;
                    }
                }else if(response.getCode() == 400){
                    ToastUtils.showShort(activity.store.getError());
                }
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

        if(activity.storeLoaded){

            // The avatar's layout params are resized with sizeWidthDiv4Point7Square and applied
            // back before the image is requested.
            ViewGroup.LayoutParams params = activity.designerAvatar.getLayoutParams();
            ScreenLayoutUtils.sizeWidthDiv4Point7Square(activity, params);
            activity.designerAvatar.setLayoutParams(params);

            // One placeholder drawable fills all three placeholder slots of
            // displayWithPlaceholders.
            FrescoImageLoader.displayWithPlaceholders(activity.designerAvatar, activity.store.getStore_info().getStore_avatar(),
                    R.mipmap.mine_top_pic_image,R.mipmap.mine_top_pic_image,R.mipmap.mine_top_pic_image,
                    true);

            // The store name goes to both the screen title and the store name field.
            TextViewUtils.setTextSafely(activity.titleView, activity.store.getStore_info().getStore_name());
            TextViewUtils.setTextSafely(activity.storeName, activity.store.getStore_info().getStore_name());
            TextViewUtils.setTextSafely(activity.storeCollect, activity.store.getStore_info().getStore_collect());
            TextViewUtils.setTextSafely(activity.goodsCount, activity.store.getStore_info().getGoods_count());

            //Load the store's goods
            activity.loadGoods();

        }
    }
}
