/*
 * Parses the add-to-lucky-box reply and shows one toast chosen by code and datas. Parse errors are
 * only printed, without a toast; a failed request goes to BaseFragment.handleError.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.AddToLuckyBoxResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Adds the selected gift to the lucky box. Datas "1" means newly added; any other value means the
 * goods were already stored.
 */
class LuckyBoxHandler extends ApiCallback {

    final NewHappySendFragment fragment;

    LuckyBoxHandler(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            AddToLuckyBoxResponse response = JsonUtils.fromJson(s, AddToLuckyBoxResponse.class);
            // A null datas shows nothing, even when the code is 400.
            if (response.getDatas() != null) {
                // Example: code 200 with datas "1" shows the added message, code 200 with "2"
                // shows the already-stored message.
                if (response.getCode() == 200) {
                    if ("1".equals(response.getDatas())) {
                        ToastUtils.showShort(fragment.getString(R.string.add_to_luckybox_ok));
                    } else {
                        ToastUtils.showShort(fragment.getString(R.string.you_have_stored_the_goods));
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.getString(R.string.data_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }
}
