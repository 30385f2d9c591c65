/*
 * Turns the server's reply to a follow request into a toast. The body is parsed as an
 * InspectionAddFollowResponse; with code 200 its error text is shown if present, else its message,
 * and with code 400 its error text. A null datas or any other code shows nothing, and a network
 * failure shows the network error string.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class FollowResponseHandler2 extends ApiCallback
{
    final CommentAdapter2 adapter;

     FollowResponseHandler2(CommentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers,String responseString)
    {
        InspectionAddFollowResponse like = JsonUtils.fromJson(responseString, InspectionAddFollowResponse.class);
        // A null datas skips every toast, whatever the code.
        if (like.getDatas() != null) {
            AddFollow addfollow = like.getDatas();
            if (like.getCode() == 200) {
                if (addfollow.getError() != null) {
                    ToastUtils.showShort(addfollow.getError());
                } else {
                    ToastUtils.showShort(addfollow.getMessage());
                }
            } else if (like.getCode() == 400) {
                ToastUtils.showShort(addfollow.getError());
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable)
    {
        ToastUtils.showShort(R.string.network_error);

    }

    @Override
    public void onFinish()
    {
        super.onFinish();
    }
}
