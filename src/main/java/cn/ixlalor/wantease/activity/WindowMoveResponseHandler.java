/*
 * API callback that moves the selected moments of the current window into another window.
 * momentsMoved is cleared in onStart, set in onSuccess2 only for a reply that has datas, code 200
 * and no error, and read in onFinish. On success the moments leave the local list, the selection
 * is emptied, and refresh events are posted for the mine and my-window screens. On every outcome
 * the adapter leaves selection mode.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.DeleteResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class WindowMoveResponseHandler extends ApiCallback {
  final MyWindowDetailActivity activity;

  WindowMoveResponseHandler(MyWindowDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.momentsMoved = false;
  }


  @Override
  public void onSuccess2(int statusCode, Header[] headers, String response) {
    try {
      DeleteResponse result = JsonUtils.fromJson(response, DeleteResponse.class);
      if (result.getDatas() != null) {
        if (result.getCode() == 200) {
          if (result.getDatas().getError() != null) {
            ToastUtils.showShort(result.getDatas().getError());
          } else {
            activity.momentsMoved = true;
            ToastUtils.showShort(result.getDatas().getMessage());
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
    if (activity.momentsMoved) {
      // This removal has to come before selectedMoments is cleared two lines later, otherwise no
      // moment would leave the list.
      activity.moments.removeAll(activity.selectedMoments);
      activity.adapter.notifyDataSetChanged();
      activity.selectedMoments.clear();
      TextViewUtils.setTextSafely(activity.totalCountView, "已选0个瞬间");
      EventBus.getDefault().post(new Event.RefreshMine());
      EventBus.getDefault().post(new Event.RefreshMyWindow());
    }else{
      // Unlike the success branch, a failure keeps selectedMoments and the count label, although
      // the check marks are still reset below.
      ToastUtils.showShort("移动瞬间失败");
    }
    activity.adapter.setAllChecked(false);
    activity.adapter.setSelectionMode(false);
    activity.selectAllCheckBox.setChecked(false);
  }

}
