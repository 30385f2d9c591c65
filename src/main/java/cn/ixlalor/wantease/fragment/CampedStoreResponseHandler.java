/*
 * Loads the list of newly settled stores for PhotoFragment. onStart clears newStoresLoaded.
 * onSuccess2 sets the flag on a 200 reply with data, appends the stores to fragment.newStores and
 * calls refreshNewStores. Any other code, missing data or a parse error leaves the list and the
 * view untouched, and onFinish adds nothing beyond the base class.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.NewCampedStoreResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CampedStoreResponseHandler extends ApiCallback {

    final PhotoFragment fragment;

    CampedStoreResponseHandler(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.newStoresLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            NewCampedStoreResponse response = JsonUtils.fromJson(s, NewCampedStoreResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.newStoresLoaded = true;
                    // Entries are appended rather than replaced, so repeated loads add up unless
                    // the fragment clears newStores beforehand.
                    fragment.newStores.addAll(response.getDatas());
                } else if (response.getCode() == 400) {
                }
            }
            if (fragment.newStoresLoaded) {
                fragment.refreshNewStores();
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

    }
}
