/*
 * Handles the server reply to an unfollow request started by ConcernFriendAdapter.cancelConcern.
 * The body is parsed into a CancelConcernResponse. On code 200 the friend at the stored position
 * is removed from the adapter's list and the list is redrawn. A RefreshConcernCount(-1) event is
 * then posted on the default EventBus, so subscribers can lower their count by one.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CancelConcernHandler3 extends ApiCallback
	{
		final int position;
		final ConcernFriendAdapter adapter;

		CancelConcernHandler3(ConcernFriendAdapter cfa, int p)
		{
			adapter= cfa;
			position= p;
		}

		@Override
		public void onSuccess2(int responseCode, Header[] headers, String responseBody)
		{
			CancelConcernResponse response= JsonUtils.fromJson(responseBody, CancelConcernResponse.class);
			// When the response carries no data, nothing happens and no toast is shown; codes
			// other than 200 and 400 are also ignored.
			if (response.getDatas() != null)
			{
				int code= response.getCode();
				switch (code)
				{
				case 200:
					adapter.friends.remove(position);
					adapter.notifyDataSetChanged();
					EventBus.getDefault().post(new Event.RefreshConcernCount(-1));
					break;
				case 400:
					ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
					break;
				}
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error)
		{
			ToastUtils.showShort(adapter.activity.getString(R.string.network_error));
		}
	}
