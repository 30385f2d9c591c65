/*
 * Handles the hot-keyword request for the search screen. onStart clears the activity's
 * hotwordsLoaded flag, and onSuccess2 parses the JSON. On a 200 code with a list and no error,
 * onSuccess2 replaces the goods or brand word list and sets the flag. onFinish fills the matching
 * word views only when that flag is set. The tab is fixed when the callback is built, so results
 * go to the tab that asked.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.entities.HotKeyword;
import cn.ixlalor.wantease.response.responses.HotKeywordResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class HotwordsCallback extends ApiCallback {
	final SearchMoreActivity activity;
	/** The tab that asked, which keeps its words if the user switches tabs meanwhile. */
	final int tab;

	HotwordsCallback(SearchMoreActivity activity) {
		this.activity = activity;
		// Read once here, so the callback must be created while the requesting tab is current.
		this.tab = activity.currentTab;
	}


    @Override
    public void onStart() {
        super.onStart();
		activity.hotwordsLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {

        try {
            HotKeywordResponse response = JsonUtils.fromJson(responseString, HotKeywordResponse.class);
            // A response without datas is ignored without a message, as is any code other than 200
            // or 400.
            if (response.getDatas() != null) {
                HotKeyword result = response.getDatas();

                if (response.getCode() == 200) {
                    if (result.getError() != null) {
                        ToastUtils.showShort(result.getError());
                    } else {
                        // A null list leaves the flag false, so onFinish draws nothing.
                        if (result.getList() != null) {
							activity.hotwordsLoaded = true;
                            // A tab value other than 0 or 1 sets the flag but stores no words.
                            switch (tab) {
                                case 0:
									activity.hotGoods.clear();
									activity.hotGoods.addAll(result.getList());
                                    break;
                                case 1:
									activity.hotBrands.clear();
									activity.hotBrands.addAll(result.getList());
                                    break;
                            }
                        }
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(response.getDatas().getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();

		if (activity.hotwordsLoaded) {
			switch (tab) {
				case 0:
					activity.fillHotwords(activity.goodsHotwords, activity.hotGoods);
					break;
				case 1:
					activity.fillHotwords(activity.brandHotwords, activity.hotBrands);
					break;
			}
		}
    }
}
