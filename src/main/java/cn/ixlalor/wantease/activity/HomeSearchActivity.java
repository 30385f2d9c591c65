/*
 * Search screen for goods. It loads the saved keyword history from preferences, fetches hot
 * keywords into a three-column grid, and performSearch opens the goods results for the trimmed
 * text. Both lists are the same objects their adapters hold, so every change is followed by
 * notifyDataSetChanged. The history is written back under one preferences key after each search,
 * so it survives restarts.
 */
package cn.ixlalor.wantease.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.HomeSearchHistoryAdapter;
import cn.ixlalor.wantease.adapter.HotSearchAdapter;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.responses.HotKeywordResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.preferences.ListPreferences;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

/**
 * 搜索商品: hot words and the goods search history; a search opens the goods results.
 */
@EActivity(R.layout.activity_home_search)
public class HomeSearchActivity extends BaseActivity {

    /**
     * Reads in afterViews and writes in performSearch use this key; both must match for the
     * history to come back.
     */
    private static final String HISTORY_GOODS_KEY = "history_goods";

    /**
     * Public: the hot word and history adapters fill it before they call performSearch.
     */
    @ViewById(R.id.et_search)
    public EditText searchInput;
    @ViewById(R.id.rv_hot_search)
    RecyclerView hotRecycler;
    @ViewById(R.id.lv_search_history)
    ListView historyList;

    private List<String> hotwords = new ArrayList<String>();
    /**
     * Newest first. performSearch removes a keyword before inserting it, so a search adds no
     * duplicate.
     */
    private List<String> history = new ArrayList<String>();
    private HotSearchAdapter hotAdapter;
    private HomeSearchHistoryAdapter historyAdapter;

    @AfterViews
    void afterViews() {
        hotAdapter = new HotSearchAdapter(this, hotwords);
        // Three hot words per row.
        hotRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        hotRecycler.setAdapter(hotAdapter);
        List<String> saved = ListPreferences.getList(this, HISTORY_GOODS_KEY);
        // A null result means nothing has been saved yet, and the history then starts empty.
        if (saved != null) {
            history.addAll(saved);
        }
        // Wraps the same history list, so later edits only need a notifyDataSetChanged.
        historyAdapter = new HomeSearchHistoryAdapter(this, R.layout.lv_search_history_item, history);
        historyList.setAdapter(historyAdapter);
        // Hot words arrive asynchronously and are appended to the list the grid adapter already
        // holds.
        new MicroApiImpl().fetchHotKeywords(this, "search_key_list", new ApiCallback() {
            @Override
            public void onSuccess2(int statusCode, Header[] headers, String content) {
                try {
                    HotKeywordResponse response = JsonUtils.fromJson(content, HotKeywordResponse.class);
                    // Any other code or a missing list leaves the grid empty with no message; a
                    // parse error is only printed.
                    if (response.getCode() == 200 && response.getDatas() != null && response.getDatas().getList() != null) {
                        hotwords.addAll(response.getDatas().getList());
                        hotAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                BaseActivity.handleError(error);
            }
        });
    }

    @Click({R.id.iv_search_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search:
                performSearch();
                break;
        }
    }

    /**
     * Opens the goods results for the typed keyword and puts it first in the history.
     */
    public final void performSearch() {
        String keyword = searchInput.getText().toString().trim();
        // Input of only spaces trims to empty and stops here, so no blank keyword enters the
        // history.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("输入框为空，请输入");
            return;
        }
        // The results screen starts before the history is updated and gets the keyword in the
        // keyword extra.
        SearchGoodsActivity_.intent(this).extra("keyword", keyword).start();
        history.remove(keyword);
        // Removing and then inserting at 0 moves a repeated keyword to the top; history [a, b, c]
        // and a search for c gives [c, a, b].
        history.add(0, keyword);
        historyAdapter.notifyDataSetChanged();
        // The whole list is saved each time and replaces what was stored under the key.
        ListPreferences.saveList(this, history, HISTORY_GOODS_KEY);
    }
}
