/*
 * Clears the saved goods search history on click: the stored "history_goods" list goes first, then
 * the in-memory list, after which the adapter is notified, the list height refit and the clear
 * button hidden.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.utils.preferences.ListPreferences;

class ClearGoodsListener implements View.OnClickListener {

    final SearchMoreActivity activity;

    ClearGoodsListener(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListPreferences.clearPrefs(activity, "history_goods");
        activity.historyGoods.clear();
        activity.goodsHistoryAdapter.notifyDataSetChanged();
        activity.fitListHeight(activity.goodsHistoryList);
        activity.clearGoodsHistory.setVisibility(View.GONE);
    }
}
