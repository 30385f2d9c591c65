/*
 * API callback that fetches another page of the user's windows and appends them to
 * MyWindowActivity.windows. The windowsLoaded flag is reset in onStart and set in onSuccess2 only
 * for a reply that has datas, code 200 and no error. In onFinish the flag decides whether the
 * adapter is refreshed.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.HotWindowMoreResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class MyWindowMoreResponseHandler extends ApiCallback {
  final MyWindowActivity activity;

  MyWindowMoreResponseHandler(MyWindowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.windowsLoaded = false;
  }


  @Override
  public void onSuccess2(int statusCode, Header[] headers, String response) {
    try {
      HotWindowMoreResponse result = JsonUtils.fromJson(response, HotWindowMoreResponse.class);
      if (result.getDatas() != null) {
        if (result.getCode() == 200) {
          if (result.getDatas().getError() != null) {
            ToastUtils.showShort(result.getDatas().getError());
          } else {
            activity.windowsLoaded = true;

            // The new windows are appended rather than replacing the old ones, so earlier pages
            // stay. An empty page still counts as loaded and triggers a refresh.
            activity.windows.addAll(result.getDatas().getMicro_personal_class_list());

          }
        } else if (result.getCode() == 400) {
          ToastUtils.showShort(activity.getString(R.string.data_error));
        }
      }
    } catch (Exception e) {
      // A reply that fails to parse is only printed, and with the flag still false the adapter
      // keeps its old data.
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
    if (activity.windowsLoaded) {
      activity.refreshAdapter();
    }
  }

}
