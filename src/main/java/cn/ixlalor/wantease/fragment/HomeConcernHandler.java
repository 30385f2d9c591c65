/*
 * Loads the favorites and personal-like lists for AhomeFragment's inspection view. onStart marks
 * the home load as running and clears personalLikeLoaded. onSuccess2 parses the reply and sets
 * personalLikeLoaded for any code 200 reply with data. When that reply has no error, it also
 * replaces favoritesList and personalLikeList with whichever lists are present. onFinish ends the
 * pull-to-refresh, clears isLoadingHome, shows the personal likes if the flag was set, and then
 * calls reloadIns.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.responses.InspectionConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class HomeConcernHandler extends ApiCallback {
    final AhomeFragment fragment;

    HomeConcernHandler(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fragment.isLoadingHome = true;
        this.fragment.personalLikeLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseBody) {
        try {
            InspectionConcernResponse concernResponse = JsonUtils.fromJson(responseBody, InspectionConcernResponse.class);
            if (concernResponse.getDatas() != null) {
                this.fragment.inspectionLike = concernResponse.getDatas();
                if (concernResponse.getCode() == 200) {
                    // Set before the error check, so a 200 reply that carries an error still lets
                    // onFinish call showPersonalLike.
                    this.fragment.personalLikeLoaded = true;
                    if (this.fragment.inspectionLike.getError() != null) {
                        ToastUtils.showShort(this.fragment.inspectionLike.getError());
                    } else {
                        if (this.fragment.inspectionLike.getFavorites_list() != null) {
                            // Clearing and then refilling makes each reply replace the list rather
                            // than add to it. A null list in the reply leaves the old contents in
                            // place.
                            this.fragment.favoritesList.clear();
                            this.fragment.favoritesList.addAll(this.fragment.inspectionLike.getFavorites_list());
                        }
                        if (this.fragment.inspectionLike.getPersonal_like_list() != null) {
                            if (this.fragment.personalLikeList != null) {
                                this.fragment.personalLikeList.clear();
                            }
                            this.fragment.personalLikeList.addAll(this.fragment.inspectionLike.getPersonal_like_list());
                        }
                    }
                } else {
                    ToastUtils.showShort(this.fragment.inspectionLike.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
        BaseFragment.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.insRefresh.onRefreshComplete();
        this.fragment.isLoadingHome = false;
        if (this.fragment.personalLikeLoaded) {
            this.fragment.showPersonalLike();
        }
        // reloadIns runs whatever the outcome, after isLoadingHome is already back to false.
        this.fragment.reloadIns();
    }
}
