/*
 * Handles the server reply to AddFriendActivity's friend list request and writes the result
 * straight into the activity's fields. onStart clears friendsLoaded. onSuccess2 parses the JSON
 * and replaces the friends list only when the code is 200, there is no error and at least one
 * friend. onFinish redraws the list only when that flag was set.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.FriendResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class AddFriendResponseHandler extends ApiCallback {

  final AddFriendActivity activity;

  AddFriendResponseHandler(AddFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Cleared first, so a failed, empty or error reply never makes onFinish redraw the list.
    activity.friendsLoaded = false;
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String content) {
    try {
      FriendResponse response = JsonUtils.fromJson(content, FriendResponse.class);
      if (response.getDatas() != null) {
        if (response.getCode() == 200) {
          if (response.getDatas().getError() != null) {
            ToastUtils.showShort(response.getDatas().getError());
          } else {
            // An empty friend list leaves the old entries and the false flag in place.
            if (response.getDatas().getFriend().size() > 0) {
              activity.friendsLoaded = true;
              activity.friends.clear();
              activity.friends.addAll(0, response.getDatas().getFriend());
            }
          }
        } else if (response.getCode() == 400) {
          ToastUtils.showShort(activity.getString(R.string.data_error));
        }
      }
    } catch (Exception e) {
      // A parse failure or null field ends here and is only printed, so friendsLoaded stays false.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
    BaseActivity.handleError(throwable);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    if (activity.friendsLoaded) {
      activity.refreshList();
    }
    // Runs whatever the flag says, so the refresh indicator stops even when nothing was loaded.
    activity.listView.onRefreshComplete();
  }
}
