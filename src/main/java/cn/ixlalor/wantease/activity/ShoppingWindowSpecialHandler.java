/*
 * Loads one page of specials for ShoppingWindowActivity and advances the paging state. onStart
 * clears specialsLoaded and shows a loading message only while canLoad is still true. For code
 * 200, onSuccess2 appends special_list and sets noMoreData or increments pageNumber from hasmore.
 * It then sizes and loads the banner and refreshes the list. onFinish dismisses the dialog and
 * clears loadingPage, which lets the next scroll to the bottom start another load.
 */
package cn.ixlalor.wantease.activity;

import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GcSpecialResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.apache.http.Header;

class ShoppingWindowSpecialHandler extends ApiCallback {

    final ShoppingWindowActivity activity;

    ShoppingWindowSpecialHandler(ShoppingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.specialsLoaded = false;
        // canLoad is set false here, so only the first request shows the loading message.
        if (activity.canLoad) {
            activity.canLoad = false;
            activity.showMessage(activity.getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            GcSpecialResponse response = JsonUtils.fromJson(responseString, GcSpecialResponse.class);
            if (response.getDatas() != null) {
                activity.goodsSpec = response.getDatas();
                if (response.getCode() == 200) {
                    activity.specialsLoaded = true;
                    activity.specials.addAll(activity.goodsSpec.getSpecial_list());
                    // A false hasmore marks the last page. Otherwise pageNumber goes up by one,
                    // for example from 1 to 2, for the next request.
                    if (!response.isHasmore()) {
                        activity.noMoreData = true;
                    } else {
                        activity.pageNumber++;
                    }
                } else if (response.getCode() == 400) {
                }
            }
            // The banner and list are updated only after a code 200 reply; other codes change
            // neither.
            if (activity.specialsLoaded) {
                ViewGroup.LayoutParams params = activity.panicBannerImage.getLayoutParams();
                // The banner's layout params are sized through ScreenLayoutUtils and applied
                // before Fresco loads the image into the view.
                ScreenLayoutUtils.sizeFullWidthRatio221To375(activity, params);
                activity.panicBannerImage.setLayoutParams(params);
                FrescoImageLoader.displayImage(activity.panicBannerImage, activity.goodsSpec.getGroupbuy_banner());
                activity.refreshSpecialList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        // Cleared whether or not the page loaded, so a failed request does not block later loads.
        activity.loadingPage = false;
    }
}
