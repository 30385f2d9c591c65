/*
 * When a history row is tapped, copies that row's text into HomeSearchActivity's search input and
 * starts a search. The adapter's context is cast to that activity, so any other context throws
 * ClassCastException.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.HomeSearchActivity;

class HomeSearchItemClickListener implements View.OnClickListener {
    private final HomeSearchHistoryAdapter adapter;
    private final int                      position;

    HomeSearchItemClickListener(HomeSearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((HomeSearchActivity) adapter.context).searchInput.setText(String.valueOf(adapter.getHistoryItem(position)));
        ((HomeSearchActivity) adapter.context).performSearch();
    }
}
