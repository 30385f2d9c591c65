/*
 * Handles the reply to an unfollow request confirmed in the dialog, in the same way the follow
 * handler treats follows. onStart clears the adapter's cancelSuccess flag, and onSuccess2 sets it
 * only on the exact success message. onFinish then subtracts one from the person's follower count,
 * redraws the info line, sets like_state back to 0, shows the not-followed icon and posts a -1
 * count event.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.InsConcernPerson;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CancelConcernResponseHandler2 extends ApiCallback {
    final ConcernAdapter adapter;
    final int position;
    final TextView countView;
    final View iconView;

    CancelConcernResponseHandler2(ConcernAdapter concernAdapter, int i, TextView textView,View view) {
        adapter=concernAdapter;
        position=i;
        countView=textView;
        iconView=view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset before each request so a result from an earlier unfollow cannot leak into this
        // one.
        adapter.cancelSuccess=false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        CancelConcernResponse response = JsonUtils.fromJson(responseString,CancelConcernResponse.class);

        if(response.getDatas()!=null){
            if(response.getCode() == 200){
                // Only this exact message sets the flag; any other message with code 200 is just
                // shown as a toast.
                if("成功取消关注".equals(response.getDatas().getMessage())){
                    adapter.cancelSuccess = true;
                }
                ToastUtils.showShort(response.getDatas().getMessage());
            }else if(response.getCode() == 400){
                // A 400 reply shows the generic network error text, not the server's own message.
                ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if(adapter.cancelSuccess){
            InsConcernPerson person = adapter.persons.get(position);
            // The count string is parsed, decremented and stored back; for example "8" becomes
            // "7".
            person.setLike_my_count(String.valueOf(Integer.parseInt(person.getLike_my_count().toString())- 1));
            TextViewUtils.setTextSafely(countView,person.getLike_count()+" 关注 "+person.getLike_my_count()+" 粉丝 "+person.getShowcase_count()+" 关注橱窗 ");
            adapter.persons.get(position).setLike_state(0);
            ((ImageView)iconView).setImageResource(R.mipmap.icon_concern_press);

            // Posts a change of -1, the counterpart of the +1 the follow handler posts.
            EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
        }
    }
}
