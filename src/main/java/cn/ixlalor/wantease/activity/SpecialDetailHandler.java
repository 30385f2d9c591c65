/*
 * Loads a special's detail for SpecialDetailActivity. For a code 200 reply, it appends datas to
 * activity.details, takes the advert list from the first entry and the goods from the second, and
 * calls showDetail. onStart clears loaded, so showDetail runs only after a code 200 reply to this
 * request.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SpecialDetailRespsonse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class SpecialDetailHandler extends ApiCallback {

    final SpecialDetailActivity activity;

    SpecialDetailHandler(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            SpecialDetailRespsonse response = JsonUtils.fromJson(responseString, SpecialDetailRespsonse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    activity.loaded = true;
                    activity.details.addAll(response.getDatas());
                    // The list is positional: element 0 carries adv_list and element 1 carries
                    // goods. A shorter list leaves the missing field unchanged; for example, a
                    // single element sets advert but not goods.
                    if (activity.details.size() > 0) {
                        if (activity.details.get(0).getAdv_list() != null) {
                            activity.advert = activity.details.get(0).getAdv_list();
                        }
                    }
                    if (activity.details.size() > 1) {
                        if (activity.details.get(1).getGoods() != null) {
                            activity.goods = activity.details.get(1).getGoods();
                        }
                    }
                } else if (response.getCode() == 400) {
                }
            }
            // showDetail runs inside the try, so an exception thrown there is only logged.
            if (activity.loaded) {
                activity.showDetail();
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

    }
}
