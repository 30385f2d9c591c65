/*
 * Loads the goods class list for ShoppingWindowActivity. onSuccess2 stores the reply's datas in
 * activity.goodsClass. For code 200 without error text, it sets goodsClassLoaded and appends
 * class_list to activity.goodsClasses. onFinish redraws the class grid only when that flag is set,
 * and onStart clears the flag for each request.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GoodsClassEnResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ShoppingWindowGoodsClassHandler extends ApiCallback {

    final ShoppingWindowActivity activity;

    ShoppingWindowGoodsClassHandler(ShoppingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without this reset, a flag left true by an earlier load would redraw the grid after a
        // failed one.
        activity.goodsClassLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            GoodsClassEnResponse response = JsonUtils.fromJson(responseString, GoodsClassEnResponse.class);
            if (response.getDatas() != null) {
                activity.goodsClass = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.goodsClass.getError() != null) {
                        ToastUtils.showShort(activity.goodsClass.getError());
                    } else {
                        activity.goodsClassLoaded = true;
                        // Appends rather than replaces, so entries build up across repeated loads.
                        activity.goodsClasses.addAll(activity.goodsClass.getClass_list());
                    }
                } else if (response.getCode() == 400) {
                    // On code 400, the error text from datas is shown as a toast, and the grid is
                    // not redrawn.
                    ToastUtils.showShort(activity.goodsClass.getError());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.goodsClassLoaded) {
            activity.refreshClassGrid();
        }
    }
}
