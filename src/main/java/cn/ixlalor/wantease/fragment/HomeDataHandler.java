/*
 * Loads the home screen data into HomeFragment in three steps, linked by the dataLoaded and
 * firstLoad flags. onStart clears dataLoaded and shows a loading message, but only on the first
 * load. onSuccess2 parses the JSON reply into homeMobile; when the code is 200 and there is no
 * error text, it copies each non-null section into the fragment and sets dataLoaded. onFinish
 * closes the dialog and ends the pull-to-refresh. It then binds every section when dataLoaded is
 * true, and otherwise shows the empty layout.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.HomeModelResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * @ClassName: HomeDataHandler
 * @Package: cn.ixlalor.wantease.fragment
 * @Description: home data handler
 */

class HomeDataHandler extends ApiCallback {

    final HomeFragment homeFragment;

    HomeDataHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every request, so a failed request or one that returns an error text sends
        // onFinish to the empty layout.
        homeFragment.dataLoaded = false;
        if (homeFragment.firstLoad) {
            homeFragment.showMessage(homeFragment.getActivity().getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int responseCode, Header[] headers, String responseBody) {
        // Any exception thrown while parsing or copying is printed and swallowed, and dataLoaded
        // keeps whatever value it had reached.
        try {
            HomeModelResponse response = JsonUtils.fromJson(responseBody, HomeModelResponse.class);
            if (response.getDatas() != null) {
                // homeMobile is stored before the code check, so the 400 branch below can still
                // read its error text.
                homeFragment.homeMobile = response.getDatas();
                if (response.getCode() == 200) {
                    if (homeFragment.homeMobile.getError() != null) {
                        ToastUtils.showShort(homeFragment.homeMobile.getError());
                    } else {
                        // Set before the sections are copied. adInfos, storeHomes and productHomes
                        // are appended to with addAll, while designerHome, experienceArticle and
                        // the two event fields are replaced outright.
                        homeFragment.dataLoaded = true;
                        if (homeFragment.homeMobile.getItem() != null) {
                            homeFragment.adInfos.addAll(homeFragment.homeMobile.getItem());
                        }
                        if (homeFragment.homeMobile.getStore_list() != null) {
                            homeFragment.storeHomes.addAll(homeFragment.homeMobile.getStore_list());
                        }
                        if (homeFragment.homeMobile.getDesinger() != null) {
                            homeFragment.designerHome = homeFragment.homeMobile.getDesinger();
                        }
                        if (homeFragment.homeMobile.getProduct() != null) {
                            homeFragment.productHomes.addAll(homeFragment.homeMobile.getProduct());
                        }
                        if (homeFragment.homeMobile.getCms_article() != null) {
                            homeFragment.experienceArticle = homeFragment.homeMobile.getCms_article();
                        }
                        if (homeFragment.homeMobile.getEvents1() != null) {
                            homeFragment.eventsRight = homeFragment.homeMobile.getEvents1();
                        }
                        if (homeFragment.homeMobile.getEvents() != null) {
                            homeFragment.eventsLeft = homeFragment.homeMobile.getEvents();
                        }
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(homeFragment.homeMobile.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int responseCode, Header[] headers, String responseBody, Throwable error) {
        BaseFragment.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        homeFragment.dismissDialog();
        // Cleared whatever the outcome, so later refreshes skip the loading message.
        homeFragment.firstLoad = false;
        homeFragment.pullRefresh.onRefreshComplete();
        // Each bind call reads the fields filled in onSuccess2, so they run only when dataLoaded
        // is true. bgWhite is hidden in both branches.
        if (homeFragment.dataLoaded) {
            homeFragment.setupBanner();
            homeFragment.setupStoreList();
            homeFragment.bindDesigner();
            homeFragment.setupNewItems();
            homeFragment.bindProExperience();
            homeFragment.bindEvents();
            homeFragment.noDataLayout.setVisibility(View.GONE);
            homeFragment.pullRefresh.setVisibility(View.VISIBLE);
        } else {

            homeFragment.noDataLayout.setVisibility(View.VISIBLE);
            homeFragment.pullRefresh.setVisibility(View.GONE);
        }
        homeFragment.bgWhite.setVisibility(View.GONE);
    }
}
