/*
 * Handles the reply to one page of DiscoverFragment's special list. onStart shows a loading
 * message when autoRefresh is set. On a code 200 reply, onSuccess2 appends the specials, advances
 * specialPage or sets specialNoMore, sizes and loads the group-buy banner, and updates the
 * adapter. onFinish dismisses the dialog and clears specialRequesting so that
 * LoadMoreRefreshListener can ask again.
 */
package cn.ixlalor.wantease.fragment;

import android.app.Activity;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.GcSpecialResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.apache.http.Header;

class SpecialHandler extends ApiCallback {
    final DiscoverFragment owner;

    SpecialHandler(DiscoverFragment discoverFragment)
    {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.owner.specialPageLoaded = false;
        // autoRefresh works once: it is cleared here, so only this request shows the loading
        // message.
        if(this.owner.autoRefresh)
        {
            this.owner.autoRefresh = false;
            this.owner.showMessage(this.owner.getActivity().getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            GcSpecialResponse response = JsonUtils.fromJson(responseString, GcSpecialResponse.class);
            if (response.getDatas() != null)
            {
                this.owner.specialDetail = response.getDatas();
                if(response.getCode() == 200)
                {
                    this.owner.specialPageLoaded = true;
                    // Specials accumulate across pages; this handler never clears the list.
                    this.owner.specials.addAll(this.owner.specialDetail.getSpecial_list());

                    // e.g. page 1 with hasmore true moves specialPage to 2.
                    if (!response.isHasmore()) {
                        this.owner.specialNoMore = true;
                    } else {
                        this.owner.specialPage++;
                    }

                }
                else if (response.getCode() == 400)
                {

                }
            }
            if (this.owner.specialPageLoaded)
            {
                ViewGroup.LayoutParams params =  this.owner.panicBuyingImage.getLayoutParams();
                // The banner's layout params are resized by ScreenLayoutUtils before the image is
                // shown; getContext must be an Activity for the cast to succeed.
                ScreenLayoutUtils.sizeFullWidthRatio221To375((Activity) this.owner.getContext(), params);
                this.owner. panicBuyingImage.setLayoutParams(params);
                FrescoImageLoader.displayImage(this.owner.panicBuyingImage, this.owner.specialDetail.getGroupbuy_banner());

                // Runs only after a successful page, so the adapter sees the newly appended
                // specials.
                this.owner.updateSpecialAdapter();
            }
        }
        catch (Exception e)
        {
            // Parse errors are logged, and onFinish still clears specialRequesting.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        this.owner.dismissDialog();
        this.owner.specialRequesting = false;
    }
}
