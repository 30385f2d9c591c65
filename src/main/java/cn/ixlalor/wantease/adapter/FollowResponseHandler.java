/*
 * Applies the server's answer to a follow request to one friend row. onStart clears followAdded,
 * onSuccess2 parses the JSON reply and shows its message or error, and onFinish switches the icon,
 * the stored state and the followed count only when the flag was raised. A reply saying the friend
 * is already followed updates the icon and state at once, without raising the flag, so no count
 * change is posted for it.
 */
package cn.ixlalor.wantease.adapter;

import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.entities.AddFollow;
import cn.ixlalor.wantease.response.responses.InspectionAddFollowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for a follow request; adapter.followAdded carries the success result from onSuccess2 to
 * onFinish.
 */
class FollowResponseHandler extends ApiCallback
{
    final ConcernFriendAdapter2 adapter;
    final ImageView icon;
    final int position;

    FollowResponseHandler(ConcernFriendAdapter2 concernfriendadapter2, ImageView imageview, int i)
    {
        adapter = concernfriendadapter2;
        icon = imageview;
        position = i;
    }

    @Override
    public void onFailure(int i, Header aheader[], String s, Throwable throwable)
    {
        // Only a toast; followAdded is not set here, so onFinish does not change the row.
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        // The icon, the stored follow state and the count event are switched to followed only
        // when the request reported a new follow.
        if (adapter.followAdded)
        {
            icon.setImageResource(R.mipmap.icon_aconcern_normal);
            // Posts +1, the counterpart of the -1 sent after an unfollow.
            EventBus.getDefault().post(new Event.RefreshConcernCount(1));
            adapter.friends.get(position).setFriend_followstate("1");
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reset per request so a success from an earlier request on the same adapter does not
        // switch this row.
        adapter.followAdded = false;
    }

    @Override
    public void onSuccess2(int i, Header aheader[], String s)
    {
        try
        {
            InspectionAddFollowResponse inspectionaddfollowresponse = JsonUtils.fromJson(s, InspectionAddFollowResponse.class);
            if(inspectionaddfollowresponse.getDatas() != null)
            {
                AddFollow addfollow = inspectionaddfollowresponse.getDatas();
                // Code 400 shows the reply's error field instead; any other code shows nothing.
                if(inspectionaddfollowresponse.getCode() == 200)
                {
                    // Under code 200 a non-null error wins: its text is shown and nothing on the
                    // row changes.
                    if(addfollow.getError() != null)
                    {
                        ToastUtils.showShort(addfollow.getError());
                    } else
                    {
                        // Only this exact message raises the flag; the already-followed message
                        // below syncs the row without touching the count, so a repeated follow is
                        // not counted twice.
                        if("关注成功".equals(inspectionaddfollowresponse.getDatas().getMessage()))
                            adapter.followAdded = true;
                        else
                        if("已经关注了呢".equals(inspectionaddfollowresponse.getDatas().getMessage()))
                        {
                            icon.setImageResource(R.mipmap.icon_aconcern_normal);
                            adapter.friends.get(position).setFriend_followstate("1");
                        }
                        // Shown for every code-200 reply without an error, whichever branch above
                        // ran.
                        ToastUtils.showShort(addfollow.getMessage());
                    }
                } else
                if(inspectionaddfollowresponse.getCode() == 400)
                    ToastUtils.showShort(inspectionaddfollowresponse.getDatas().getError());
            }
        }
        catch(Exception exception)
        {
            // A parse failure or a null field ends here with followAdded still false.
            exception.printStackTrace();
        }
    }
}
