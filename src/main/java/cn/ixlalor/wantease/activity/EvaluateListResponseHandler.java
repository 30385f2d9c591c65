/*
 * Handles one page of evaluation results for a single tab of EvaluateListActivity, chosen by the
 * tabIndex given at construction. onStart clears pageAdded. onSuccess2 parses a GoodsEvalResponse,
 * appends its list to that tab's collection, and then either advances the tab's page counter or
 * marks the tab as exhausted. onFinish stops the refresh animation on all three list views and
 * refreshes the matching list only when a page was added. The activity's pageAdded and goodsEval
 * fields are written by every handler instance, so they reflect whichever reply was handled last.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GoodsEvalResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class EvaluateListResponseHandler extends ApiCallback {
    /**
     * 0, 1 and 2 select the good, centre and bad lists; any other value parses the reply but
     * appends nothing and refreshes nothing.
     */
    final int tabIndex;
    final EvaluateListActivity activity;

    EvaluateListResponseHandler(EvaluateListActivity activity, int tabIndex) {
        super();
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.pageAdded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            GoodsEvalResponse goodsEvalResponse = JsonUtils.fromJson(content, GoodsEvalResponse.class);
            if (goodsEvalResponse.getDatas() != null) {
                activity.goodsEval = goodsEvalResponse.getDatas();
                if (goodsEvalResponse.getCode() == 200) {
                    // A non-null error string in the data takes precedence over the list, even
                    // with code 200, and nothing is appended.
                    if (activity.goodsEval.getError() != null) {
                        ToastUtils.showShort(activity.goodsEval.getError());
                    } else {
                        if (activity.goodsEval.getGoods_eval_list() != null) {
                            // Set whenever a list is returned; an empty list still counts, so
                            // onFinish still refreshes the tab.
                            activity.pageAdded = true;
                            switch (tabIndex) {
                                case 0:
                                    activity.goodEvaluates.addAll(activity.goodsEval.getGoods_eval_list());
                                    // Example: goodPage is 1 and hasmore is true, so goodPage
                                    // becomes 2 for the next pull-up; if hasmore is false,
                                    // goodPage stays 1 and goodNoMore is set.
                                    if (!goodsEvalResponse.isHasmore()) {
                                        activity.goodNoMore = true;
                                    } else {
                                        activity.goodPage++;
                                    }
                                    break;
                                case 1:
                                    activity.centerEvaluates.addAll(activity.goodsEval.getGoods_eval_list());
                                    if (!goodsEvalResponse.isHasmore()) {
                                        activity.centerNoMore = true;
                                    } else {
                                        activity.centerPage++;
                                    }
                                    break;
                                case 2:
                                    activity.badEvaluates.addAll(activity.goodsEval.getGoods_eval_list());
                                    if (!goodsEvalResponse.isHasmore()) {
                                        activity.badNoMore = true;
                                    } else {
                                        activity.badPage++;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    if (goodsEvalResponse.getCode() == 400) {
                        // On code 400 the toast text comes from the goodsEval data stored just
                        // above.
                        ToastUtils.showShort(activity.goodsEval.getError());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // All three list views are completed, not only this tab's, so a pull started on any list
        // stops after any reply, including a failure.
        activity.goodListView.onRefreshComplete();
        activity.centerListView.onRefreshComplete();
        activity.badListView.onRefreshComplete();

        // pageAdded stays false after a failure, an error response or a parse exception, so no
        // list is refreshed in those cases.
        if (activity.pageAdded) {
            switch (tabIndex) {
                case 0:
                    activity.refreshGoodList();
                    break;
                case 1:
                    activity.refreshCenterList();
                    break;
                case 2:
                    activity.refreshBadList();
                    break;
                default:
                    break;
            }
        }
    }
}
