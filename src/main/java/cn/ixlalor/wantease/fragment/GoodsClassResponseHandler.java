/*
 * Fetches the goods class list for PhotoFragment and builds its class grid from it. onStart clears
 * classListLoaded and shows a loading message. onSuccess2 stores the reply data in
 * goodsClassEntity; only on code 200 with no error text does it append class_list to classList and
 * call buildClassGrid. onFinish dismisses the message dialog.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.GoodsClassEnResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodsClassResponseHandler extends ApiCallback {

    final PhotoFragment fragment;

    GoodsClassResponseHandler(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.classListLoaded = false;
        fragment.showMessage(fragment.getActivity().getString(R.string.text_loading));
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            GoodsClassEnResponse response = JsonUtils.fromJson(s, GoodsClassEnResponse.class);
            if (response.getDatas() != null) {
                // Stored before the code is checked, so an error reply still replaces the previous
                // entity.
                fragment.goodsClassEntity = response.getDatas();
                if (response.getCode() == 200) {
                    if (fragment.goodsClassEntity.getError()!=null){
                        ToastUtils.showShort(fragment.goodsClassEntity.getError());
                    }else {
                        fragment.classListLoaded = true;
                        // Appended to any entries already in classList, so a second successful
                        // load adds a second copy to the grid source.
                        fragment.classList.addAll(fragment.goodsClassEntity.getClass_list());
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.goodsClassEntity.getError());
                }
            }
            // The grid is built inside the success callback, so a failed, errored or unparsable
            // reply never rebuilds it.
            if (fragment.classListLoaded) {
                fragment.buildClassGrid();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.dismissDialog();
    }
}
