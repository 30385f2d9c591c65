package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.DesignerBrandActivity_;
import cn.ixlalor.wantease.activity.SearchGoodsActivity_;

/**
 * Opens a search for the captured keyword, choosing the screen by the adapter's mode. Mode 0
 * starts the goods search, mode 1 starts the designer brand screen with type 1, and any other mode
 * ignores the tap.
 */
class SearchHistoryItemClickListener implements View.OnClickListener {
    private final SearchHistoryAdapter adapter;
    private final String               keyword;

    SearchHistoryItemClickListener(SearchHistoryAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // The mode is read at click time, so a change to the adapter's mode affects rows that are
        // already bound.
        if (adapter.mode == 0) {
            SearchGoodsActivity_.intent(adapter.activity)
                    .extra("keyword", keyword)
                    .start();
        } else if (adapter.mode == 1) {
            DesignerBrandActivity_.intent(adapter.activity)
                    .extra("type", 1)
                    .extra("keyword", keyword)
                    .start();
        }
    }
}
