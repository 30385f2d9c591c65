/*
 * Handles clicks by view id. Back finishes the activity, and the concern icon calls concern when
 * memberInfo's is_friend is 0 and cancelConcern otherwise.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;

class UserInfoClickListener implements View.OnClickListener {
	final UserInfoActivity activity;
	UserInfoClickListener(UserInfoActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				activity.finish();
				break;
			case R.id.iv_concern:
				// Any is_friend value other than 0 is treated as already followed.
				if (activity.memberInfo.getIs_friend() == 0) {
					activity.concern();
				} else {
					activity.cancelConcern();
				}
				break;
		}
	}
}
