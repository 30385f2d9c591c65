/*
 * Callback for one page of system messages. onStart sets refreshing so the scroll listener holds
 * off another load. Any reply with data sets messagesLoaded, and a 200 code appends the messages
 * and then either clears hasMore or increments page. onFinish shows the messages if they loaded,
 * ends the pull animation and clears refreshing.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SystemMessageResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class SystemSendMessageHandler extends ApiCallback {
	final SystemSendActivity activity;
	SystemSendMessageHandler(SystemSendActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.messagesLoaded = false;
		activity.refreshing = true;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String data) {
		try {
			final SystemMessageResponse response = JsonUtils.fromJson(data, SystemMessageResponse.class);
			if (response.getDatas() != null) {
				// This is set before the code check, so a 400 reply with data still calls
				// showMessages after its toast.
				activity.messagesLoaded  =  true;
				if(response.getCode()==200){
					if(!response.isHasmore()){
						activity.hasMore = false;
					}
					else{
						activity.page++;
					}
					activity.messages.addAll(response.getDatas());
				}
				else if(response.getCode()==400){
					ToastUtils.showShort(activity.getString(R.string.network_error));
				}
			}
		} catch (Exception e) {
		}
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		BaseActivity.handleError(error);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if(activity.messagesLoaded){
			activity.showMessages();
		}
		activity.listView.onRefreshComplete();
		activity.refreshing = false;
	}
}
