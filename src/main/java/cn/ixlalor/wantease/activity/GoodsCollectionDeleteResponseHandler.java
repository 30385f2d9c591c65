/*
 * Handles the reply to deleting one favorited goods item. The host's goodsDeleted flag is cleared
 * at the start. It is set only when a code 200 reply without a login field carries status "1".
 * onFinish reads the flag and either removes the row at the event's position and redraws the list,
 * or shows the failure toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/** 删除商品提交 */
class GoodsCollectionDeleteResponseHandler extends ApiCallback {
    final GoodsCollectionActivity activity;
    /**
     * Holds the list position of the goods being deleted. That position must still point at the
     * same entry in favGoodsList when the reply arrives.
     */
    final Event.GoodsDel goodsDel;

    GoodsCollectionDeleteResponseHandler(GoodsCollectionActivity host, Event.GoodsDel goodsDel) {
        activity = host;
        this.goodsDel = goodsDel;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.goodsDeleted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String response) {
        try {
            //解析json数据
            StringDataResponse stringDataResponse = JsonUtils.fromJson(response, StringDataResponse.class);
            if (stringDataResponse.getDatas() != null) {
                String status = stringDataResponse.getDatas();
                if (stringDataResponse.getCode() == 200) {
                    // A login field in the reply opens the relogin screen, and the delete counts
                    // as failed.
                    if (stringDataResponse.getLogin() != null) {
                        ReLoginActivity_.intent(activity).start();
                    } else {
                        // Any status other than "1" leaves the flag false, so onFinish shows the
                        // failure toast.
                        if (status.equals("1")) {
                            activity.goodsDeleted = true;
                        }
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
        if (activity.goodsDeleted) {
            ToastUtils.showShort(activity.getString(R.string.text_del_success));
            activity.favGoodsList.remove(goodsDel.getPosition());
            activity.collectAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_del_fail));
        }
    }
}
