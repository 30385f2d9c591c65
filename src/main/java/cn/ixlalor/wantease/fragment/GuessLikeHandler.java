/*
 * Fetches the home data for AhomeFragment and keeps only its guess_like list. onStart clears
 * homeLoaded. On a 200 reply without error, onSuccess2 parses a HomeModelResponse2 and replaces
 * guessLikeList with guess_like when that list is present. onFinish calls showGuessLike only if
 * homeLoaded was set.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.entities.HomeMobile2;
import cn.ixlalor.wantease.response.responses.HomeModelResponse2;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads the guess-you-like list, replacing the old entries on a clean 200.
 */
class GuessLikeHandler extends ApiCallback {
    final AhomeFragment fragment;

    GuessLikeHandler(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Controls whether onFinish redraws; it stays false on error or failure.
        this.fragment.homeLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseBody) {
        try {
            HomeModelResponse2 modelResponse = JsonUtils.fromJson(responseBody, HomeModelResponse2.class);
            if (modelResponse.getDatas() != null) {
                HomeMobile2 homeEntity = modelResponse.getDatas();
                if (modelResponse.getCode() == 200) {
                    if (homeEntity.getError() != null) {
                        ToastUtils.showShort(homeEntity.getError());
                    } else {
                        // Set even when guess_like is null, in which case showGuessLike runs on
                        // the previous list.
                        this.fragment.homeLoaded = true;
                        if (homeEntity.getGuess_like() != null) {
                            // Cleared before adding, so a reload replaces the entries instead of
                            // appending to them.
                            this.fragment.guessLikeList.clear();
                            this.fragment.guessLikeList.addAll(homeEntity.getGuess_like());
                        }
                    }
                } else if (modelResponse.getCode() == 400) {
                    // A 400 reply shows the error carried in datas.
                    ToastUtils.showShort(homeEntity.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and swallowed; homeLoaded stays false unless it was already
            // set.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
        // Failures only report the error, and the list on screen is not redrawn.
        BaseFragment.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.fragment.homeLoaded) {
            this.fragment.showGuessLike();
        }
    }
}
