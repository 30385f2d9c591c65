/*
 * Handles the reply that lists the user's favorites and parses it into an
 * InspectionConcernResponse. A 200 with error text shows that text, and a 200 with a non-empty
 * list appends it to the caller's list and redraws the adapter. A 400 shows a fixed message. The
 * caller owns both the list and the adapter, so the adapter must wrap this same list for new rows
 * to appear.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.FavoritesListAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.responses.InspectionConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.List;

import org.apache.http.Header;

/**
 * Fills the picker list with the user's windows and refreshes the adapter that shows them.
 */
class FavoritesListResponseHandler extends ApiCallback {
  /**
   * Held but not read in this handler; the toasts do not need it.
   */
  final BaseActivity activity;
  /**
   * The caller's list, which is only appended to here and never cleared.
   */
  final List items;
  final FavoritesListAdapter adapter;

  FavoritesListResponseHandler(BaseActivity activity, List items, FavoritesListAdapter adapter) {
    this.activity = activity;
    this.items = items;
    this.adapter = adapter;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String response) {
    try {
      InspectionConcernResponse result = JsonUtils.fromJson(response, InspectionConcernResponse.class);
      // With no datas every branch is skipped, so even a 400 reply shows nothing.
      if (result.getDatas() != null) {
        // Codes other than 200 and 400 fall through without any message.
        if (result.getCode() == 200) {
          if (result.getDatas().getError() != null) {
            ToastUtils.showShort(result.getDatas().getError());
          } else {
            // A null or empty list leaves the items and adapter untouched, so nothing is redrawn.
            if (result.getDatas().getFavorites_list() != null && result.getDatas().getFavorites_list().size() > 0) {
              // Appends to the items as given; anything already there is kept.
              items.addAll(result.getDatas().getFavorites_list());
              adapter.notifyDataSetChanged();
            }
          }
        } else if (result.getCode() == 400) {
          // A fixed message is shown in place of any text from the server.
          ToastUtils.showShort("数据异常，请稍后再试~");
        }
      }
    } catch (Exception e) {
      // A parse failure shows the network error toast, the same as a failed request.
      ToastUtils.showShort(R.string.network_error);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String response,
                        Throwable throwable) {
    // Only a toast here; the shared handleError used by the other handlers is not called.
    ToastUtils.showShort(R.string.network_error);
  }

  @Override
  public void onFinish() {
    // No loading state is reset here; the items and adapter are changed only in onSuccess2.
    super.onFinish();
  }

}
