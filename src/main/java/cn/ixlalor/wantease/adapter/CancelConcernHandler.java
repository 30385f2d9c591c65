/*
 * Handles the server reply to an unfollow request for one row of HotPersonAdapter, passing its
 * outcome through fields on the adapter. onStart resets cancelResult to -1 and sets cancelPending;
 * onSuccess2 parses the reply into cancelResponse and, on code 200, copies a result of 0 or 1 into
 * cancelResult. onFinish clears cancelPending and, only if a result was recorded, marks the person
 * as not followed, resets the icon, copies the new fan count into the model and the text view, and
 * posts a RefreshConcernCount event on the default EventBus.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CancelConcernHandler extends ApiCallback{

    final HotPersonAdapter adapter;
    final int position;
    final View icon;
    final TextView countView;

    CancelConcernHandler(HotPersonAdapter adapter, int position, View icon, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.icon = icon;
        this.countView = countView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 means no usable result; onFinish changes the row only if onSuccess2 replaces it.
        adapter.cancelResult = -1;
        adapter.cancelPending = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        adapter.cancelResponse = JsonUtils.fromJson(s, CancelConcernResponse.class);
        if(adapter.cancelResponse.getDatas() != null){
            if(adapter.cancelResponse.getCode()==200){
                ToastUtils.showShort(adapter.cancelResponse.getDatas().getMessage());
                // Only 0 and 1 are accepted; any other result keeps cancelResult at -1, so the row
                // stays unchanged although the message toast is still shown.
                if(adapter.cancelResponse.getDatas().getResult()==1 || adapter.cancelResponse.getDatas().getResult()==0) {
                    adapter.cancelResult = adapter.cancelResponse.getDatas().getResult();
                }
            }else if(adapter.cancelResponse.getCode()==400){
                ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Clearing the flag lets FollowClickListener2 send another unfollow request.
        adapter.cancelPending = false;

        // cancelResult leaves -1 only after a 200 reply with data, so cancelResponse.getDatas()
        // below is non-null; results 0 and 1 both lead to the same unfollowed state.
        if(adapter.cancelResult != -1){
            adapter.persons.get(position).setIs_friend(0);
            ((ImageView) icon).setImageResource(R.mipmap.icon_ins_concern);
            adapter.persons.get(position).setCount_friend(adapter.cancelResponse.getDatas().getCount_friend());
            TextViewUtils.setTextSafely(countView, "粉丝 " + adapter.persons.get(position).getCount_friend());
            // Subscribers to RefreshConcernCount receive -1 once for each unfollow applied here.
            EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
        }
    }
}
