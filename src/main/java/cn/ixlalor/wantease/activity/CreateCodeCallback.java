/*
 * Handles the server reply to a request that sets the account password and completes registration
 * from SetCodeActivity. onStart marks a submit in flight and clears registered. onSuccess2 parses
 * the user and, for code 200 with no error text, saves it to preferences and marks the user logged
 * in. onFinish dismisses the dialog and, when registered, opens the main screen, posts refresh
 * events chosen by backType and finishes the activity. Both flags are reset at the end whatever
 * the outcome.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.UserResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class CreateCodeCallback extends ApiCallback {
	
	final SetCodeActivity activity;
	
	CreateCodeCallback(SetCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// registered is this request's success flag. It is cleared first, so onFinish
		// reports failure unless onSuccess2 sets it.
		activity.submitting = true;
		activity.registered = false;
		activity.showMessage(R.string.register_ing);
	}
	
	@Override
	public void onSuccess2(int statusCode, Header[] headers, String response) {
		// A reply with null datas leaves registered false, so onFinish shows the failure toast.
		UserResponse userResponse = JsonUtils.fromJson(response, UserResponse.class);
		if (userResponse.getDatas() != null) {
			activity.user = userResponse.getDatas();
			// Any code other than 200 toasts the user's error text.
			if (userResponse.getCode() == 200) {
				//成功，根据实体数据中error来判断是否有错误信息
				if (activity.user.getError() != null) {//错误信息toast提示
					ToastUtils.showShort(activity.user.getError());
				} else {//用data或user的数据来后续操作
					activity.registered = true;
					UserPrefs.saveUser(activity, activity.user);
					UserPrefs.setLoggedIn(activity, true);
				}
			} else {
				//失败
				ToastUtils.showShort(activity.user.getError());
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		BaseActivity.handleError(throwable);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissDialog();
		//如果该用户为完全注册的用户，即设置了密码
		if (activity.registered) {
			ToastUtils.showShort(activity.getString(R.string.text_regist_success));
			// backType 5 skips opening the main screen and only posts RefreshMine.
			if(activity.backType != 5){
				MainActivity_.intent(activity).start();
			}
			// Values not listed here, such as 1 or 3, post no refresh event but still close the
			// login screens below.
			switch (activity.backType) {
				case 0 :
					EventBus.getDefault().post(new Event.RefreshHome());
					break;
				case 2 :
					EventBus.getDefault().post(new Event.RefreshProBrand());
					break;
				case 4 :
					EventBus.getDefault().post(new Event.RefreshHome());
					EventBus.getDefault().post(new Event.RefreshProBrand());
					EventBus.getDefault().post(new Event.RefreshMine());
					break;
				case 5 :
					EventBus.getDefault().post(new Event.RefreshMine());
					break;
			}
			// Posted after every successful registration, following any refresh events.
			EventBus.getDefault().post(new Event.CloseLoginActivitys());
			activity.finish();  //关闭登录注册页面
		} else {
			ToastUtils.showShort(activity.getString(R.string.text_regist_fail));
		}
		// Reset so that a later onFinish without a new success reports failure, and a refused
		// submit can be retried.
		activity.registered = false;
		activity.submitting = false;
	}
}
