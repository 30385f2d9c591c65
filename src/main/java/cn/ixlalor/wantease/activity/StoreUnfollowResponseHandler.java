/*
 * Processes the reply to a store unfollow request made from NewGoodsDetailActivity and shows one
 * toast for the outcome. onStart clears the activity's storeUnfollowed flag. onSuccess2 sets the
 * flag only for a code 200 reply that has no login field and whose data is the string "1".
 * onFinish turns the flag into the success or failure message.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Reports the result of unfollowing the store; the final toast depends on storeUnfollowed.
 */
class StoreUnfollowResponseHandler extends ApiCallback {
  final NewGoodsDetailActivity activity;

  StoreUnfollowResponseHandler(NewGoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reset at start so any failure path ends in the failure toast.
    activity.storeUnfollowed = false;
  }

  @Override
  public void onSuccess2(final int statusCode, final Header[] headers,
                         final String response) {
    try {

      StringDataResponse result = JsonUtils.fromJson(response,
          StringDataResponse.class);

      if (result.getDatas() != null) {

        String data = result.getDatas();

        if (result.getCode() == 200) {
          // A login field in the reply means the session is gone, so the user is sent to log in
          // again and the unfollow counts as failed.
          if (result.getLogin() != null) {
            ReLoginActivity_.intent(activity).start();
          } else {
            // Any data other than exactly "1", for example "0", leaves the flag false, and the
            // failure toast follows.
            activity.storeUnfollowed = "1".equals(data);
          }
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(final int statusCode, final Header[] headers,
                        final String response, final Throwable throwable) {
    // A network failure is reported here. The flag stays false, so onFinish also shows the failure
    // toast.
    BaseActivity.handleError(throwable);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    // onFinish runs after success and failure alike; only an accepted reply sets the flag.
    if (activity.storeUnfollowed) {
      ToastUtils.showShort(activity.getString(R.string.text_del_success));
    } else {
      ToastUtils.showShort(activity.getString(R.string.text_del_fail));
    }
  }
}
