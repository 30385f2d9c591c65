/*
 * Handles the server reply to a follow request sent from one row of the people list, and updates
 * that row once the request completes. onStart clears the adapter's shared addSuccess flag, and
 * onSuccess2 parses the JSON reply, setting the flag only when the message matches the exact
 * success text. onFinish then applies the change: it marks the person as followed, adds one to
 * their follower count, redraws the info line, swaps the icon and posts a +1 count event. The flag
 * lives on the adapter, so every follow request from the same list uses it.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.InsConcernPerson;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class AddConcernResponseHandler extends ApiCallback {
    final ConcernAdapter adapter;
    final View iconView;
    final int position;
    final TextView countView;

    AddConcernResponseHandler(ConcernAdapter concernAdapter, View view, int i, TextView textView) {
        adapter=concernAdapter;
        iconView=view;
        position=i;
        countView=textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset before each request so that a flag left over from an earlier follow cannot make
        // onFinish apply the change again.
        adapter.addSuccess=false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        InspectionAddFollowResponse response = JsonUtils.fromJson(responseString,InspectionAddFollowResponse.class);
        // A reply without a data block shows nothing, and the flag stays false.
        if(response.getDatas()!=null){
            AddFollow datas = response.getDatas();
            if(response.getCode() == 200){
                if(datas.getError()!=null){
                    ToastUtils.showShort(datas.getError());
                }else {
                    // Only this exact message counts as success; the "already followed" reply just
                    // switches the icon to the followed look and leaves the counts alone.
                    if("关注成功".equals(response.getDatas().getMessage())){
                        adapter.addSuccess =true;
                    }else if("已经关注了呢".equals(response.getDatas().getMessage())){
                        ((ImageView)iconView).setImageResource(R.mipmap.icon_aconcern_normal);
                    }
                    ToastUtils.showShort(datas.getMessage());
                }
            }else if(response.getCode() == 400){
                ToastUtils.showShort(response.getDatas().getError());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A failed request leaves addSuccess false, so onFinish changes nothing.
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // onFinish runs after both success and failure, so this flag decides whether the local
        // model and views change.
        if(adapter.addSuccess){
            adapter.persons.get(position).setLike_state(1);
            InsConcernPerson person = adapter.persons.get(position);
            // The follower count is stored as a string, so it is parsed, incremented and written
            // back; for example "7" becomes "8".
            person.setLike_my_count(String.valueOf(Integer.parseInt(person.getLike_my_count().toString())+1));
            TextViewUtils.setTextSafely(countView,person.getLike_count()+" 关注 "+person.getLike_my_count()+" 粉丝 "+person.getShowcase_count()+" 关注橱窗 ");
            // Posts a change of +1 on the default EventBus for whatever screen listens for follow
            // counts.
            EventBus.getDefault().post(new Event.RefreshConcernCount(1));
            ((ImageView)iconView).setImageResource(R.mipmap.icon_aconcern_normal);
        }
    }
}
