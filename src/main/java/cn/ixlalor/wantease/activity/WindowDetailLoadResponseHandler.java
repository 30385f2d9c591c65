/*
 * API callback that loads one window's detail into MyWindowDetailActivity: its moments and its
 * favorites class list. detailLoaded is cleared in onStart and set in onSuccess2 only for a reply
 * that has datas, code 200 and no error. The flag gates the call to updateViews in onFinish.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.WindowDetailResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class WindowDetailLoadResponseHandler extends ApiCallback {
  final MyWindowDetailActivity activity;

  WindowDetailLoadResponseHandler(MyWindowDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.detailLoaded = false;
  }


  @Override
  public void onSuccess2(int statusCode, Header[] headers, String response) {
    try {
      WindowDetailResponse result = JsonUtils.fromJson(response, WindowDetailResponse.class);
      if (result.getDatas() != null) {
        if (result.getCode() == 200) {
          if (result.getDatas().getError() != null) {
            ToastUtils.showShort(result.getDatas().getError());
          } else {
            activity.detailLoaded = true;
            // A null moment list leaves the previous moments in place. A non-null list replaces
            // them entirely, so an empty list clears the screen's moments.
            if (result.getDatas().getMicro_personal() != null) {
              activity.moments.clear();
              activity.moments.addAll(result.getDatas().getMicro_personal());
            }
            // The field is assigned even when the reply's value is null, which replaces whatever
            // reference the activity held.
            activity.favoritesClass = result.getDatas().getFavorites_class_list();
          }
        } else if (result.getCode() == 400) {
          ToastUtils.showShort(activity.getString(R.string.data_error));
        }
      }
    } catch (Exception e) {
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
    // A failed or erroneous load leaves the views as they were.
    if (activity.detailLoaded) {
      activity.updateViews();
    }
  }

}
