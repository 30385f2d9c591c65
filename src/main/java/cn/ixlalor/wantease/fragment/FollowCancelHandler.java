/*
 * Handles the reply to a request that cancels a follow on a store or a designer. It records the
 * outcome in homeFragment.storeUnfollowed and updates the matching view once the request finishes.
 * onStart clears the flag, onSuccess2 sets it only for a confirmed reply, and onFinish reads it to
 * choose between updating the screen and showing a failure toast. The type field picks the target:
 * 0 means a store entry in the list, 1 means the designer block.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.DesignerHome;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * @ClassName: FollowCancelHandler
 * @Package: cn.ixlalor.wantease.fragment
 * @Description: cancel follow of designer or store callback
 */

class FollowCancelHandler extends ApiCallback {

    final HomeFragment homeFragment;
    /**
     * onFinish uses store when this is 0 and designer when it is 1.
     */
    final int type;
    final Event.StoreAdd store;
    final DesignerHome designer;

    FollowCancelHandler(final HomeFragment homeFragment, final int type, Event.StoreAdd store, final DesignerHome designer) {
        this.homeFragment = homeFragment;
        this.type = type;
        this.store = store;
        this.designer = designer;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before the request so that a success from an earlier request cannot carry into
        // this request's onFinish.
        homeFragment.storeUnfollowed = false;
    }

    @Override
    public void onSuccess2(int responseCode, Header[] headers, String responseBody) {
        StringDataResponse response = JsonUtils.fromJson(responseBody, StringDataResponse.class);
        if (response.getDatas() != null) {
            String stringResponse = response.getDatas();
            // Success needs a 200 code, a null login field and the data string "1"; anything else
            // leaves storeUnfollowed false.
            if (response.getCode() == 200 && response.getLogin() == null) {
                if (stringResponse.equals("1")) {
                    homeFragment.storeUnfollowed = true;
                }
            }
        }
    }

    @Override
    public void onFailure(int responseCode, Header[] headers, String responseBody, Throwable error) {
        // A failed request never sets storeUnfollowed, so onFinish shows the failure toast after
        // this error handling.
        BaseFragment.handleError(error);
    }

    /**
     * The follow state is reset only when storeUnfollowed is true; otherwise a failure toast is
     * shown.
     * Other type values change nothing.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        if (homeFragment.storeUnfollowed) {
            switch (type) {
                case 0:
                    // The store's position indexes storeHomes; after state 0 is written, the
                    // adapter is told to refresh so the list redraws.
                    homeFragment.storeHomes.get(store.getPosition()).setStore_state(0);
                    homeFragment.storeAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    designer.setStore_state("0");
                    homeFragment.followButton.setText("未关注");
                    homeFragment.followButton.setTextColor(homeFragment.getActivity().getResources().getColor(R.color.color_000000));
                    break;
            }
        } else {
            ToastUtils.showShort(homeFragment.getActivity().getString(R.string.text_del_fail));
        }
    }
}
