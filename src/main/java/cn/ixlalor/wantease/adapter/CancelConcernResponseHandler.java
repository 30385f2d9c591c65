/*
 * Applies the server's answer to an unfollow request to one row of the adapter's friend list.
 * onStart clears the shared followCancelled flag, onSuccess2 parses the JSON reply and shows its
 * message, and onFinish updates the row only when the flag was raised. On success the friend's
 * stored follow state becomes "0", the clicked icon changes and a count change of minus one is
 * posted on the EventBus.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Callback for an unfollow request; adapter.followCancelled carries the success result from
 * onSuccess2 to onFinish.
 */
class CancelConcernResponseHandler extends ApiCallback
{
    final ConcernFriendAdapter2 adapter;
    final int position;
    final View view;

    CancelConcernResponseHandler(ConcernFriendAdapter2 concernfriendadapter2, int i, View view1)
    {
        adapter = concernfriendadapter2;
        position = i;
        view = view1;
    }

    @Override
    public void onFailure(int i, Header aheader[], String s, Throwable throwable)
    {
        // Only a toast here; followCancelled is not set, so onFinish leaves the row, icon and
        // count unchanged.
        ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        if (adapter.followCancelled)
        {
            // Follow state "0" is what FollowClickListener reads to send a follow request, not the
            // unfollow dialog, on the next tap.
            adapter.friends.get(position).setFriend_followstate("0");
            ((ImageView)view).setImageResource(R.mipmap.icon_concern_press);
            // Subscribers receive -1 so a displayed followed count can drop by one.
            EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Cleared at the start of each request so a success left over from an earlier request on
        // the same adapter does not switch this row.
        adapter.followCancelled = false;
    }

    @Override
    public void onSuccess2(int paramInt, Header[] paramArrayOfHeader, String paramString)
    {
        try
        {
            CancelConcernResponse localCancelConcernResponse = JsonUtils.fromJson(paramString, CancelConcernResponse.class);
            if (localCancelConcernResponse.getDatas() != null)
            {
                // Code 400 shows the network error text instead; any other code shows nothing and
                // leaves the flag false.
                if (localCancelConcernResponse.getCode() == 200)
                {
                    // Only this exact server message counts as a removal; any other code-200
                    // message is still shown as a toast but leaves the flag false.
                    if ("成功取消关注".equals(localCancelConcernResponse.getDatas().getMessage()))
                        this.adapter.followCancelled = true;
                    ToastUtils.showShort(localCancelConcernResponse.getDatas().getMessage());
                }
                else if (localCancelConcernResponse.getCode() == 400)
                    ToastUtils.showShort(this.adapter.activity.getString(R.string.network_error));
            }
        }
        catch (Exception localException)
        {
            // A parse error or a null field ends here with followCancelled still false, so
            // onFinish changes nothing.
            localException.printStackTrace();
        }
    }
}
