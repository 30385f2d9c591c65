/*
 * Loads one page of evaluations for one of three lists on the good-detail page, chosen by
 * evalType. Types 0, 1 and 2 feed goodEvaluates, centerEvaluates and badEvaluates, each with its
 * own page counter and no-more flag. onStart clears goodsEvalLoaded, and onSuccess2 stores the
 * reply in activity.goodsEval and appends the page. onFinish ends the pull-to-refresh state of all
 * three lists, then redraws only the list for evalType.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GoodsEvalResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodDetailEvalHandler extends ApiCallback {
    final GoodDetailActivity activity;
    /**
     * Selects the target list; a value outside 0 to 2 still marks the load as done but appends
     * nothing and redraws nothing.
     */
    final int evalType;

    GoodDetailEvalHandler(GoodDetailActivity activity, int evalType) {
        this.activity = activity;
        this.evalType = evalType;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.goodsEvalLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            GoodsEvalResponse response = JsonUtils.fromJson(s, GoodsEvalResponse.class);
            if (response.getDatas() != null) {
                // goodsEval is replaced before the code is checked, so even a non-200 reply
                // overwrites it.
                activity.goodsEval = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.goodsEval.getError() != null) {
                        ToastUtils.showShort(activity.goodsEval.getError());
                    } else {
                        if (activity.goodsEval.getGoods_eval_list() != null) {
                            activity.goodsEvalLoaded = true;
                            switch (evalType) {
                                case 0:
                                    activity.goodEvaluates.addAll(activity.goodsEval.getGoods_eval_list());
                                    // With hasmore true the page counter advances by one, for
                                    // example goodPage 1 becomes 2 for the next pull-up. With
                                    // hasmore false the counter stays and goodNoMore is set
                                    // instead.
                                    if (!response.isHasmore()) {
                                        activity.goodNoMore = true;
                                    } else {
                                        activity.goodPage++;
                                    }
                                    break;

                                case 1:
                                    activity.centerEvaluates.addAll(activity.goodsEval.getGoods_eval_list());
                                    if (!response.isHasmore()) {
                                        activity.centerNoMore = true;
                                    } else {
                                        activity.centerPage++;
                                    }
                                    break;

                                case 2:
                                    activity.badEvaluates.addAll(activity.goodsEval.getGoods_eval_list());
                                    if (!response.isHasmore()) {
                                        activity.badNoMore = true;
                                    } else {
                                        activity.badPage++;
                                    }
                                    break;
                            }
                        }
                    }
                } else if (response.getCode() == 400) {
                    // A code-400 reply shows the error text taken from the goodsEval just stored
                    // above.
                    ToastUtils.showShort(activity.goodsEval.getError());
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged and leaves goodsEvalLoaded false, so no list is
            // redrawn.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // All three lists end their refresh state, whatever evalType was and whether or not the
        // load succeeded.
        activity.goodEvaList.onRefreshComplete();
        activity.centerEvaList.onRefreshComplete();
        activity.badEvaList.onRefreshComplete();
        if (activity.goodsEvalLoaded) {
            switch (evalType) {
                case 0:
                    // Type 0 also refreshes the evaluation preview, besides its own list.
                    activity.updateEvaPreview();
                    activity.updateGoodEvaList();
                    break;

                case 1:
                    activity.updateCenterEvaList();
                    break;

                case 2:
                    activity.updateBadEvaList();
                    break;
            }
        }
    }
}
