/*
 * Handles the reply to the discover page request for ADiscoverFragment. onStart clears
 * discoverLoaded and shows a loading message only on the first load. On a code 200 reply without
 * an error, onSuccess2 replaces each of four owner lists (banners, hot windows, hot topics and
 * guess-likes) with the reply's list when that list is non-empty. onFinish ends the refresh and
 * dismisses the dialog, then either redraws all four sections or shows the no-data layout.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.responses.DiscoverResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class DiscoverHandler extends ApiCallback {
    final ADiscoverFragment owner;

    DiscoverHandler(ADiscoverFragment discoverFragment)
    {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.owner.discoverLoaded = false;
        // firstLoad is cleared here, so later refreshes run without the loading message.
        if (this.owner.firstLoad)
        {
            this.owner.firstLoad = false;
            this.owner.showMessage(this.owner.getActivity().getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            DiscoverResponse response = JsonUtils.fromJson(responseString, DiscoverResponse.class);
            if (response.getDatas() != null)
            {
                this.owner.discover = response.getDatas();
                if(response.getCode() == 200)
                {
                    // A code 200 reply that carries an error is shown as a toast and counts as not
                    // loaded.
                    if(this.owner.discover.getError() != null){
                        ToastUtils.showShort(this.owner.discover.getError());
                    }else
                    {
                        this.owner.discoverLoaded = true;
                        // Each section is replaced only when the reply's list is non-null and
                        // non-empty; otherwise the previous contents stay, so a refresh never
                        // blanks a section.
                        if (this.owner.discover.getBanner() != null && this.owner.discover.getBanner().size() > 0)
                        {
                            this.owner.banners.clear();
                            this.owner.banners.addAll(this.owner.discover.getBanner());
                        }

                        if(this.owner.discover.getMicro_personal_class_list() != null && this.owner.discover.getMicro_personal_class_list().size() > 0)
                        {
                             this.owner.hotWindows.clear();
                             this.owner.hotWindows.addAll(this.owner.discover.getMicro_personal_class_list());
                        }


                        if(this.owner.discover.getHot_topics() != null && this.owner.discover.getHot_topics().size() > 0)
                        {
                            this.owner.hotTopics.clear();
                            this.owner.hotTopics.addAll(this.owner.discover.getHot_topics());
                        }

                        if(this.owner.discover.getGuess_like() != null && this.owner.discover.getGuess_like().size() > 0)
                        {
                            this.owner.guessLikes.clear();
                            this.owner.guessLikes.addAll(this.owner.discover.getGuess_like());
                        }

                    }
                }
                else if (response.getCode() == 400)
                {
                     // A code 400 reply shows a fixed server-error toast and leaves discoverLoaded
                     // false.
                     ToastUtils.showShort("服务器异常");

                }
            }
        }
        catch (Exception e)
        {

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
        // Done after both success and failure, so the pull-to-refresh and the dialog always close.
        this.owner.refreshLayout.onRefreshComplete();
        this.owner.dismissDialog();
        // All four sections are refreshed together, including any whose lists kept their old
        // contents.
        if (this.owner.discoverLoaded)
        {
            this.owner.refreshBanners();
            this.owner.refreshHotWindows();
            this.owner.refreshHotTopics();
            this.owner.refreshGuessLikes();

            this.owner.emptyImage.setVisibility(View.GONE);
            this.owner.noDataLayout.setVisibility(View.GONE);

        }
        else
        {
            // Only noDataLayout is shown here; emptyImage keeps whatever visibility it had.
            this.owner.noDataLayout.setVisibility(View.VISIBLE);

        }
    }
}
