/*
 * Loads the discover page's life style classes into ADiscoverFragment. onStart clears
 * lifeStylesLoaded. On a 200 reply without error text, onSuccess2 parses a DiscoverLifeResponse,
 * marks the load, and replaces lifeStyles with at most eight class entries. onFinish calls
 * refreshLifeStyles only when the flag was set, so failures and error replies leave the shown list
 * alone.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.entities.ClassList;
import cn.ixlalor.wantease.response.responses.DiscoverLifeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * discover life style list callback
 */
class DiscoverLifeStyleHandler extends ApiCallback {

    /**
     * The fragment whose lifeStyles list and lifeStylesLoaded flag this callback writes.
     */
    final ADiscoverFragment dadiscoverFragment;

    DiscoverLifeStyleHandler(ADiscoverFragment discoverFragment) {
        this.dadiscoverFragment = discoverFragment;
    }

    /**
     * Cleared before each request so onFinish refreshes only after a successful load.
     */
    @Override
    public void onStart() {
        super.onStart();
        dadiscoverFragment.lifeStylesLoaded = false;
    }

    @Override
    public void onSuccess2(int responseCode, Header[] headers, String responseBody) {
        DiscoverLifeResponse response = JsonUtils.fromJson(responseBody, DiscoverLifeResponse.class);
        if (response.getDatas() != null) {
            // The class list wrapper carries both the entries and an optional error text.
            ClassList lifeStyleResponse = response.getDatas();
            // A 200 code without an error field sets lifeStylesLoaded, even when the
            // class list is empty.
            if (response.getCode() == 200) {
                if (lifeStyleResponse.getError() != null) {
                    // An error field in a 200 reply is shown as a toast and keeps the flag false,
                    // so onFinish does not refresh.
                    ToastUtils.showShort(lifeStyleResponse.getError());
                } else {
                    dadiscoverFragment.lifeStylesLoaded = true;
                    // The old list is cleared only when the response has entries, so an empty list
                    // keeps the previous items. At most 8 are kept; with 12 entries, subList(0, 8)
                    // takes the first 8.
                    if (lifeStyleResponse != null && lifeStyleResponse.getClass_list().size() > 0) {
                        dadiscoverFragment.lifeStyles.clear();
                        //TODO The length of the list is hard coded.
                        dadiscoverFragment.lifeStyles.addAll(lifeStyleResponse.getClass_list().subList(0, Math.min(8, lifeStyleResponse.getClass_list().size())));
                    }
                }
            } else if (response.getCode() == 400) {
                // A 400 code shows a fixed server-error toast.
                ToastUtils.showShort("服务器异常");
            }
        }
    }

    @Override
    public void onFailure(int responseCode, Header[] headers, String responseBody, Throwable error) {
        // Failures report the error and leave lifeStylesLoaded false, so the old list stays on
        // screen.
        BaseFragment.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dadiscoverFragment.lifeStylesLoaded) {
            // Redraws from the lifeStyles list that onSuccess2 filled.
            dadiscoverFragment.refreshLifeStyles();
        }
    }

}
