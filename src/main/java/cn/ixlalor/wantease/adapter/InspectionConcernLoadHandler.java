/*
 * Fills a FavoritesListAdapter with favorite lists from the server. On an error-free 200 reply
 * with a non-empty favorites_list, the entries are appended to the shared list and the adapter is
 * told to redraw. Errors and failures are shown as toasts, and onStart and onFinish only call the
 * base class.
 */
package cn.ixlalor.wantease.adapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.response.responses.InspectionConcernResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import java.util.List;

import org.apache.http.Header;

class InspectionConcernLoadHandler extends ApiCallback {
    /**
     * The list that backs the adapter. Entries are only appended here and never cleared, so
     * repeated loads accumulate.
     */
    final List favorites;
    final FavoritesListAdapter adapter;
    final InspectionListAdapter owner;

    InspectionConcernLoadHandler(InspectionListAdapter owner, List favorites, FavoritesListAdapter adapter) {
        this.owner = owner;
        this.favorites = favorites;
        this.adapter = adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String str) {
        try {
            InspectionConcernResponse favoriteResponse = JsonUtils.fromJson(str, InspectionConcernResponse.class);
            if (favoriteResponse.getDatas() != null) {
                if (favoriteResponse.getCode() == 200) {
                    if (favoriteResponse.getDatas().getError() == null) {
                        // A missing or empty list leaves both favorites and the adapter untouched.
                        if (favoriteResponse.getDatas().getFavorites_list() != null && favoriteResponse.getDatas().getFavorites_list().size() > 0) {
                            this.favorites.addAll(favoriteResponse.getDatas().getFavorites_list());
                            this.adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShort(favoriteResponse.getDatas().getError());
                    }
                } else if (favoriteResponse.getCode() == 400) {
                    ToastUtils.showShort("数据异常，请稍后再试~");
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed parse, shows the same network-error toast as a
            // failed request.
            ToastUtils.showShort(R.string.network_error);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        ToastUtils.showShort(R.string.network_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
