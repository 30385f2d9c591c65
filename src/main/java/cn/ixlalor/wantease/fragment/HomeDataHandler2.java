/*
 * Drives one load of the home page into AhomeFragment. onStart clears the homeLoaded flag and may
 * show a loading message. onSuccess2 parses the JSON reply into the fragment's homeMobile and
 * refills the section lists. onFinish then either draws every section or shows the no-data layout.
 * The fragment's fields carry all shared state, and homeLoaded is the link: onSuccess2 sets it
 * only for a 200 reply with no error text, and onFinish reads it, so onFinish must run after the
 * result callback.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.entities.HomeMobile2;
import cn.ixlalor.wantease.response.responses.HomeModelResponse2;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class HomeDataHandler2 extends ApiCallback {

    final AhomeFragment fragment;

    HomeDataHandler2(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the flag first, so a true value left by an earlier load cannot make onFinish
        // redraw stale lists if this request fails.
        fragment.homeLoaded = false;
        // The loading message appears only on the first visible load, because onFinish sets
        // isVisibleFirst to false and later refreshes skip the message.
        if (fragment.isVisibleFirst) {
            fragment.showMessage(fragment.context.getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            // Any parse failure or null response lands in the catch below; the lists keep their
            // old contents and homeLoaded stays false.
            HomeModelResponse2 response = JsonUtils.fromJson(s, HomeModelResponse2.class);
            // When datas is null nothing is touched, homeLoaded stays false, and onFinish shows
            // the no-data layout.
            if (response.getDatas() != null) {
                // homeMobile is replaced before the code is checked, so a 400 reply also
                // overwrites it, and the 400 branch below reads its error text.
                fragment.homeMobile = response.getDatas();
                if (response.getCode() == 200) {
                    // A 200 reply that carries error text still counts as a failure: the text is
                    // shown as a toast and the flag stays false.
                    if (fragment.homeMobile.getError() != null) {
                        ToastUtils.showShort(fragment.homeMobile.getError());
                    } else {
                        fragment.homeLoaded = true;

                        // Each list is cleared and refilled only when its section is non-null, and
                        // a null section keeps the previous load's items. For example, if banner
                        // is null and goods_new holds 3 items, bannerList keeps its old entries
                        // while newGoodsList ends with exactly those 3.
                        if (response.getDatas().getBanner() != null) {
                            fragment.bannerList.clear();
                            fragment.bannerList.addAll(response.getDatas().getBanner());
                        }
                        if (response.getDatas().getGoods_new() != null) {
                            fragment.newGoodsList.clear();
                            fragment.newGoodsList.addAll(response.getDatas().getGoods_new());
                        }
                        if (fragment.homeMobile.getGoods_popular() != null) {
                            fragment.popularList.clear();
                            fragment.popularList.addAll(fragment.homeMobile.getGoods_popular());
                        }
                        if (fragment.homeMobile.getSpecial_list() != null) {
                            fragment.specialList.clear();
                            fragment.specialList.addAll(fragment.homeMobile.getSpecial_list());
                        }
                        if (fragment.homeMobile.getStore_list() != null) {
                            fragment.storeLists.clear();
                            fragment.storeLists.addAll(fragment.homeMobile.getStore_list());
                        }
                        if (fragment.homeMobile.getArticle_list() != null) {
                            fragment.articleList.clear();
                            fragment.articleList.addAll(fragment.homeMobile.getArticle_list());
                        }
                        if (fragment.homeMobile.getGuess_like() != null) {
                            fragment.guessLikeList.clear();
                            fragment.guessLikeList.addAll(fragment.homeMobile.getGuess_like());
                        }
                    }
                } else if (response.getCode() == 400) {
                    // Codes other than 200 and 400 reach neither branch, so they show no message
                    // and leave the lists as they were.
                    ToastUtils.showShort(fragment.homeMobile.getError());
                }
            }
        } catch (Exception e) {
            // The exception is only printed, so the request still ends in onFinish with homeLoaded
            // false.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // Errors go to the shared BaseFragment handler; homeLoaded stays false, so onFinish still
        // shows the empty layout.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog is dismissed and the pull-to-refresh is completed on every outcome, before
        // the branch on homeLoaded.
        fragment.dismissDialog();
        fragment.isVisibleFirst = false;
        fragment.mainRefresh.onRefreshComplete();
        fragment.insRefresh.setVisibility(View.GONE);
        if (fragment.homeLoaded) {
            // Each render step reads the lists that onSuccess2 filled, so these calls depend on
            // running after the success callback.
            fragment.loadInsData();
            fragment.setupBanner();
            fragment.showNewProducts();
            fragment.showPopular();
            fragment.showSpecial();
            fragment.showDesignerBands();
            fragment.showReDesign();
            fragment.showGuessLike();
            fragment.noDataLayout.setVisibility(View.GONE);
            // Only tab index 0 shows the main list; any other index hides it here.
            if (fragment.selectedIndex == 0) {
                fragment.mainRefresh.setVisibility(View.VISIBLE);
                fragment.insRefresh.setVisibility(View.GONE);
            } else {
                fragment.mainRefresh.setVisibility(View.GONE);
            }
        } else {
            // Every failed path, whether a bad code, error text, a parse exception or a network
            // failure, ends here with the empty layout shown.
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.mainRefresh.setVisibility(View.GONE);
        }
    }
}
