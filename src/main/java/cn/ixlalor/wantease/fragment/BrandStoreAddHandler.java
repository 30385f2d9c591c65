/*
 * Handles the reply to a brand-store add request for PhotoFragment. onStart clears the fragment's
 * brandAdded flag. onSuccess2 parses the JSON and sets the flag only for code 200 with no login
 * field and data "1". onFinish reads the flag and either marks the store at the event's position
 * as added or calls removeBrandStore with the event.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class BrandStoreAddHandler extends ApiCallback {

    final PhotoFragment fragment;

    final Event.BrandStoreAdd add;

    BrandStoreAddHandler(PhotoFragment f, Event.BrandStoreAdd a) {
        fragment = f;
        add = a;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Cleared first so that a failed or unparsed reply leaves it false and onFinish takes the
        // remove path.
        fragment.brandAdded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        StringDataResponse stringDataResponse;
        try {
            stringDataResponse = JsonUtils.fromJson(responseString, StringDataResponse.class);

            if (stringDataResponse.getDatas() != null) {
                String code = stringDataResponse.getDatas();
                //判断返回是否有错误
                if (stringDataResponse.getCode() == HttpStatus.SC_OK) {
                    if (stringDataResponse.getLogin() != null) {
                        // A non-null login field opens the re-login screen with backType 2 and
                        // leaves brandAdded false.
                        ReLoginActivity_.intent(fragment.getActivity())
                                .extra("backType", 2)
                                .start();
                    } else {
                        if (code.equals("1")) {
                            fragment.brandAdded = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse or null failure is only logged; brandAdded stays false, so the store is
            // removed in onFinish.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (fragment.brandAdded) {
            // The event's position indexes brandStores; state 1 is set on that entry and the
            // adapter redraws.
            fragment.brandStores.get(add.getPosition()).setStore_state(1);
            fragment.brandAdapter.notifyDataSetChanged();
        } else {
            fragment.removeBrandStore(add, null);
        }
    }
}
