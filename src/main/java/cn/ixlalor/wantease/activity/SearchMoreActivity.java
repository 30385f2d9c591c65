/*
 * Search screen with two tabs, goods (0) and brands (1), each a ViewPager page that holds a
 * hot-word flow layout and a history list. afterViews creates the keyword service, registers on
 * EventBus, builds the lists and adapters, wires the listeners, inflates both pages, requests hot
 * words for the current tab and loads the goods history. Brand history is loaded separately, and
 * only once, by loadBrandHistory. performSearch opens the goods or brand result screen for the
 * trimmed input, moves the keyword to the front of that tab's history and saves the list to
 * preferences. Single history rows are removed through Event.RefreshSearch events until onDestroy
 * unregisters.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.SearchHistoryAdapter;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.preferences.ListPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apmem.tools.layouts.FlowLayout;

@EActivity(R.layout.activity_search_more)
public class SearchMoreActivity extends BaseActivity {

    @ViewById
    ViewPager viewPager;
    @ViewById
    RadioGroup tabGroup;
    @ViewById
    EditText searchInput;
    @ViewById
    ImageView clearButton;
    /**
     * searchKey is the key sent to the hot-word service for the goods tab; storeSearchKey below is
     * the key for the brand tab.
     */
    String searchKey = "search_key_list";
    String storeSearchKey = "search_store_key_list";
    /**
     * Decides which history, service key and target screen are used. performSearch treats 0 as
     * goods and any other value as brands; refreshCurrentTab acts only on 0 and 1.
     */
    int currentTab = 0;
    List<View> pages;
    List<String> hotGoods;
    List<String> hotBrands;
    private String currentKey;
    /**
     * Guards loadBrandHistory so the saved brand list is appended only once; without it, every
     * call would add the same entries again.
     */
    boolean brandsLoaded = false;
    boolean hotwordsLoaded;
    private String keyword;
    List<String> historyGoods;
    List<String> historyBrands;
    SearchHistoryAdapter goodsHistoryAdapter;
    SearchHistoryAdapter brandHistoryAdapter;
    FlowLayout goodsHotwords;
    FlowLayout brandHotwords;
    ListView goodsHistoryList;
    ListView brandHistoryList;
    TextView clearGoodsHistory;
    TextView clearBrandHistory;
    ShopApi hotwordService;
    private static final String HISTORY_GOODS_KEY = "history_goods";
    private static final String HISTORY_BRANDS_KEY = "history_brands";

    @AfterViews
    void afterViews() {
        hotwordService = new MicroApiImpl();
        // Paired with unregister in onDestroy; events reach onEventMainThread only while
        // registered.
        EventBus.getDefault().register(this);
        // The lists and adapters must exist before initPages hands the adapters to the ListViews
        // and before loadHistory fills historyGoods.
        initLists();
        bindListeners();
        initPages();
        // Only the current tab's hot words are requested here; brand hot words wait until
        // refreshCurrentTab runs with currentTab 1.
        refreshCurrentTab();
        loadHistory();
    }

    @Click({R.id.iv_search_back, R.id.iv_search_clear})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:
                finish();
                break;

            case R.id.iv_search_clear:
                searchInput.setText("");
                break;
        }
    }

    private void bindListeners() {
        //监听RadioGroup选中变化
        tabGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));

        //监听ViewPager切换
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        //监听输入框变化
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        //监听输入法的操作按钮
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * Example: input "  bag " on tab 0 becomes "bag", and a history of [shoe, bag] becomes [bag,
     * shoe], so each keyword appears once and at the front. Blank input only shows a toast and
     * leaves the history unchanged.
     */
    final void performSearch() {
        keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("输入框为空，请输入");
        } else {
            if (currentTab == 0) {//跳转搜索商品
                // The literal "keyword" is the same string as SearchGoodsActivity_.KEYWORD_EXTRA,
                // so the target screen reads it.
                SearchGoodsActivity_.intent(this).extra("keyword", keyword).start();
                if (historyGoods.contains(keyword))//搜索记录去重
                    historyGoods.remove(keyword);
                historyGoods.add(0, keyword);//更新商品历史记录
                goodsHistoryAdapter.notifyDataSetChanged();//更新列表显示
                // The list's height is set from its rows, so it has to be refitted after each
                // change for the new entry to show.
                fitListHeight(goodsHistoryList);//调整listview高度
                ListPreferences.saveList(this, historyGoods, HISTORY_GOODS_KEY);//记录搜索历史
                clearGoodsHistory.setVisibility(View.VISIBLE);
            } else {//跳转搜索品牌
                // The brand screen receives type 1 together with the keyword.
                DesignerBrandActivity_.intent(this).extra("type", 1).extra("keyword", keyword).start();
                ListPreferences.appendItem(this, keyword, HISTORY_BRANDS_KEY);
                if (historyBrands.contains(keyword))//搜索记录去重
                    historyBrands.remove(keyword);
                historyBrands.add(0, keyword);
                brandHistoryAdapter.notifyDataSetChanged();//更新列表显示
                fitListHeight(brandHistoryList);//调整listview高度
                // The whole list is saved after the in-memory update, so preferences match what is
                // on screen, order included.
                ListPreferences.saveList(this, historyBrands, HISTORY_BRANDS_KEY);//记录搜索历史
                clearBrandHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The adapters wrap these same list objects, so the screen is updated by add or remove on
     * historyGoods and historyBrands followed by notifyDataSetChanged. Reassigning the lists would
     * break that link.
     */
    private void initLists() {
        pages = new ArrayList<>();
        hotGoods = new ArrayList<>();
        hotBrands = new ArrayList<>();
        historyGoods = new ArrayList<>();
        historyBrands = new ArrayList<>();
        goodsHistoryAdapter = new SearchHistoryAdapter(this, historyGoods, 0);
        brandHistoryAdapter = new SearchHistoryAdapter(this, historyBrands, 1);
    }

    private void initPages() {
        // Both pages are inflated from the same layout, so the shared ids are looked up inside
        // each page view rather than in the activity.
        View goodsPage = getLayoutInflater().inflate(R.layout.vp_search_item, null);
        goodsHotwords = ((FlowLayout) goodsPage.findViewById(R.id.fl_hotword));
        goodsHistoryList = ((ListView) goodsPage.findViewById(R.id.lv_history));
        goodsHistoryList.setAdapter(goodsHistoryAdapter);
        pages.add(goodsPage);
        clearGoodsHistory = ((TextView) goodsPage.findViewById(R.id.tv_clear_history));
        clearGoodsHistory.setOnClickListener(new ClearGoodsListener(this));

        View brandsPage = getLayoutInflater().inflate(R.layout.vp_search_item, null);
        brandHotwords = ((FlowLayout) brandsPage.findViewById(R.id.fl_hotword));
        brandHistoryList = ((ListView) brandsPage.findViewById(R.id.lv_history));
        brandHistoryList.setAdapter(brandHistoryAdapter);
        pages.add(brandsPage);
        clearBrandHistory = ((TextView) brandsPage.findViewById(R.id.tv_clear_history));
        clearBrandHistory.setOnClickListener(new ClearBrandsListener(this));

        // The order of pages is the tab index: goods at 0, brands at 1.
        viewPager.setAdapter(new ViewPagerAdapter(pages));
    }

    final void refreshCurrentTab() {
        // This default applies before the switch; a currentTab other than 0 or 1 keeps the goods
        // key and requests nothing.
        currentKey = searchKey;
        switch (currentTab) {
            case 0:
                currentKey = searchKey;
                // Hot words are requested only while this tab's list is empty, so once the list
                // holds words, returning to the tab does not fetch again.
                if (hotGoods.size() == 0) {
                    requestHotwords();
                }
                break;
            case 1:
                currentKey = storeSearchKey;
                if (hotBrands.size() == 0) {
                    requestHotwords();
                }
                break;
        }
    }

    private void requestHotwords() {
        // currentKey is read at call time, so refreshCurrentTab must set it before this call; the
        // reply goes to HotwordsCallback.
        hotwordService.fetchHotKeywords(this, currentKey, new HotwordsCallback(this));
    }

    void fillHotwords(FlowLayout layout, List<String> hotwords) {
        // A second answer for the same tab replaces the words rather than adding them again.
        layout.removeAllViews();
        // One tv_hotword row is inflated per word, in list order; an empty list leaves the layout
        // empty.
        for (int i = 0; i < hotwords.size(); i++) {
            LinearLayout tvHotword = ((LinearLayout) getLayoutInflater().inflate(R.layout.tv_hotword, null));
            TextView keywordTv = ((TextView) tvHotword.findViewById(R.id.tv_hotword));
            TextViewUtils.setTextSafely(keywordTv, hotwords.get(i));
            layout.addView(tvHotword);
            keywordTv.setOnClickListener(new HotwordClickListener(this, keywordTv));
        }
    }

    private void loadHistory() {
        // The saved goods list is added to the list the adapter already holds; afterViews calls
        // this once.
        List<String> goodsHistory = ListPreferences.getList(this, HISTORY_GOODS_KEY);
        historyGoods.addAll(goodsHistory);
        refreshHistory(goodsHistoryList, goodsHistoryAdapter, historyGoods);
    }

    final void loadBrandHistory() {
        if (!brandsLoaded) {
            brandsLoaded = true;
            List<String> brandsHistory = ListPreferences.getList(this, HISTORY_BRANDS_KEY);
            historyBrands.addAll(brandsHistory);
            refreshHistory(brandHistoryList, brandHistoryAdapter, historyBrands);
        }
    }

    /**
     * Notifies the adapter, refits the height, and hides a clear link only when the list is empty;
     * currentTab decides which link is hidden.
     */
    private void refreshHistory(ListView listView, SearchHistoryAdapter adapter, List<String> history) {
        adapter.notifyDataSetChanged();
        fitListHeight(listView);
        if (history.size() == 0) {
            if (currentTab == 0) {
                clearGoodsHistory.setVisibility(View.GONE);
            } else {
                clearBrandHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据子项高度调整ListView的高度，最多为屏幕高度的一半
     */
    public void fitListHeight(ListView myListView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = myListView.getAdapter();

        if (listAdapter != null) {
            // Each row is measured with unspecified specs through measure(0, 0), so it reports its
            // natural height.
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, myListView);
                // 计算子项View 的宽高
                listItem.measure(0, 0);
                // 统计所有子项的总高度
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = myListView.getLayoutParams();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int dividerHeight = myListView.getDividerHeight();
            // Divider space is added between rows: for example, 3 rows of 100 px with 2 px
            // dividers give 300 + 2 * 2 = 304 px.
            int height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1));
            // The height is capped at half the screen: on a display 1920 px tall, any total above
            // 960 px becomes 960.
            if (height > metrics.heightPixels / 2) {
                params.height = metrics.heightPixels / 2;
            } else {
                params.height = height;
            }
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            myListView.setLayoutParams(params);
        }
    }

    //删除指定位置的历史记录
    public void onEventMainThread(Event.RefreshSearch event) {
        // position indexes the current tab's list; an index outside that list makes remove throw
        // IndexOutOfBoundsException.
        int position = event.getPosition();
        if (currentTab == 0) {
            historyGoods.remove(position);
            goodsHistoryAdapter.notifyDataSetChanged();
            fitListHeight(goodsHistoryList);
            if (historyGoods.size() == 0) {
                clearGoodsHistory.setVisibility(View.GONE);
            }
            // The list is saved after the removal so that loadHistory does not bring the deleted
            // entry back next time.
            ListPreferences.saveList(this, historyGoods, HISTORY_GOODS_KEY);
        } else {
            historyBrands.remove(position);
            brandHistoryAdapter.notifyDataSetChanged();
            fitListHeight(brandHistoryList);
            ListPreferences.saveList(this, historyBrands, HISTORY_BRANDS_KEY);
            if (historyBrands.size() == 0) {
                clearBrandHistory.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the finished activity and delivering further
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
