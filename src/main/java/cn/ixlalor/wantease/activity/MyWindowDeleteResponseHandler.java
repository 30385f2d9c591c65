/*
 * API callback that deletes the user's selected windows and shares state with MyWindowActivity
 * through its windowsDeleted flag. onStart clears the flag. onSuccess2 sets it only when the
 * parsed reply has datas, code 200 and no error. onFinish reads it to drop the selected windows
 * from the list and post a RefreshMine event. The flag carries the outcome from the success
 * callback to the finish callback.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.DeleteResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class MyWindowDeleteResponseHandler extends ApiCallback {
  final MyWindowActivity activity;

  MyWindowDeleteResponseHandler(MyWindowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.windowsDeleted = false;
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String response) {
    try {
      DeleteResponse result = JsonUtils.fromJson(response, DeleteResponse.class);
      // A reply without datas is ignored, so the flag stays false and nothing is removed.
      if (result.getDatas() != null) {
        if (result.getCode() == 200) {
          if (result.getDatas().getError() != null) {
            ToastUtils.showShort(result.getDatas().getError());
          } else {
            activity.windowsDeleted = true;
            ToastUtils.showShort(result.getDatas().getMessage());
          }
        } else if (result.getCode() == 400) {
          // Codes other than 200 and 400 show no message at all.
          ToastUtils.showShort(activity.getString(R.string.network_error));
        }
      }
    } catch (Exception e) {
      // A parse failure is only printed and leaves the flag false.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String response,
                        Throwable throwable) {
    BaseActivity.handleError(throwable);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    if (activity.windowsDeleted) {
      // Removes by equality each window found in selectedWindows, then empties the selection so
      // that a later delete starts from nothing.
      activity.windows.removeAll(activity.selectedWindows);
      activity.selectedWindows.clear();
      activity.adapter.notifyDataSetChanged();
      EventBus.getDefault().post(new Event.RefreshMine());
    }
  }

}
