/*
 * Replaces NewHappySendFragment's topItems with the entries from the server reply, and shows or
 * hides noDataLayout depending on whether that load worked.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.HappyTopResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads the top list for the happy-send fragment. topListLoaded becomes true only on a 200
 * response with data, and onFinish picks the view from it.
 */
class HappyTopResponseHandler extends ApiCallback {

    final NewHappySendFragment fragment;

    HappyTopResponseHandler(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.topListLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            // A parse failure or any exception is only printed, which leaves topListLoaded false,
            // so onFinish shows the no-data layout.
            HappyTopResponse response = JsonUtils.fromJson(s, HappyTopResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.topListLoaded = true;
                    // The old entries are cleared first, so each successful load replaces the list
                    // instead of extending it.
                    if (fragment.topItems != null)
                        fragment.topItems.clear();
                    fragment.topItems.addAll(response.getDatas());
                } else if (response.getCode() == 400) {

                }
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
        // Any code other than 200, or a reply without data, lands in the else branch. The no-data
        // layout is shown there even though the fragment's existing topItems are left unchanged.
        if (fragment.topListLoaded) {
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.refreshTopList();
        } else {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
