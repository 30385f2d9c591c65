/*
 * API callback that deletes the selected moments of a window in MyWindowDetailActivity. The
 * momentsDeleted flag is reset in onStart and set in onSuccess2 only for a reply that has datas,
 * code 200 and no error. onFinish reads the flag. On success it removes the moments locally and
 * posts refresh events for the mine and my-window screens. In every case it ends selection mode
 * and empties the selection.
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

class WindowDetailDeleteResponseHandler extends ApiCallback {
  final MyWindowDetailActivity activity;

  WindowDetailDeleteResponseHandler(MyWindowDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    activity.momentsDeleted = false;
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
            activity.momentsDeleted = true;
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
    if (activity.momentsDeleted) {
      // This removal has to run before selectedMoments is cleared below, otherwise no moment would
      // leave the list.
      activity.moments.removeAll(activity.selectedMoments);
      activity.adapter.notifyDataSetChanged();
      EventBus.getDefault().post(new Event.RefreshMine());
      EventBus.getDefault().post(new Event.RefreshMyWindow());
    }else{
      // This toast appears on every unsuccessful outcome, including a network failure, and also
      // after the server's own error toast.
      ToastUtils.showShort("删除瞬间失败");
    }
		// The selection is reset on both branches, so the list never stays in selection mode after
		// a request and the label reads 0.
		activity.adapter.setSelectionMode(false);
		activity.adapter.setAllChecked(false);
    activity.selectAllCheckBox.setChecked(false);
    activity.selectedMoments.clear();
    TextViewUtils.setTextSafely(activity.totalCountView, "已选0个瞬间");
  }

}
