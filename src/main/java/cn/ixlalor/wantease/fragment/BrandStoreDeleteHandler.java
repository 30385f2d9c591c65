/*
 * Processes the reply to deleting a brand store from PhotoFragment, and shares the fragment's
 * deleteSucceeded flag between callbacks. onStart clears the flag. onSuccess2 sets it only for
 * code 200 with no login field and data equal to "1". onFinish then either sets the store at the
 * event's position to state 0 and refreshes the adapter, or shows a delete-failure toast.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class BrandStoreDeleteHandler extends ApiCallback {

    /**
     * Carries the list position of the store that onFinish updates after a successful delete.
     */
    final Event.BrandStoreAdd brandStoreAdd;
    final PhotoFragment fragment;

    BrandStoreDeleteHandler(PhotoFragment fragment, Event.BrandStoreAdd brandStoreAdd) {
        this.fragment = fragment;
        this.brandStoreAdd = brandStoreAdd;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.deleteSucceeded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        StringDataResponse response = JsonUtils.fromJson(s, StringDataResponse.class);
        if (response.getDatas() != null) {
            String result = response.getDatas();
            if (response.getCode() == 200 && response.getLogin() == null) {
                if (result.equals("1")) {
                    fragment.deleteSucceeded = true;
                }
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.deleteSucceeded) {
            fragment.brandStores.get(brandStoreAdd.getPosition()).setStore_state(0);
            fragment.brandAdapter.notifyDataSetChanged();
        } else {
            // A failed request also ends here because the flag stays false, so the user sees this
            // toast in addition to whatever handleError does.
            ToastUtils.showShort(fragment.getActivity().getString(R.string.text_del_fail));
        }
    }
}
