/*
 * Shopping window screen: once the views are bound, it loads goods classes and the first page of
 * specials from the mall API and shows them in a grid and a list. The scroll, pre-draw, grid item
 * and scroll-to-bottom listeners all receive this activity, as do the two API handlers, so they
 * share its lists, page number and loading flags. refreshClassGrid and refreshSpecialList build
 * their adapters on first use and afterwards only notify them.
 */
package cn.ixlalor.wantease.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsClassAdapter;
import cn.ixlalor.wantease.adapter.SpecialAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.GcSpecial;
import cn.ixlalor.wantease.entity.GccSpec;
import cn.ixlalor.wantease.entity.GoodsClassEn;
import cn.ixlalor.wantease.entity.GoodsClassL;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyListView;
import cn.ixlalor.wantease.weiget.MyScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_window_shopping)
public class ShoppingWindowActivity extends BaseActivity {
    /**
     * Created in afterViews; loadWindowData and loadMore both depend on it.
     */
    MallApiImpl windowApi;
    @ViewById
    CardView proExperCard;
    @ViewById
    MyGridView classGrid;
    @ViewById
    MyScrollView scrollView;
    @ViewById
    LinearLayout searchLayout;
    @ViewById
    LinearLayout stickySearchLayout;
    @ViewById
    TextView newSpecialTitle;
    @ViewById
    SimpleDraweeView panicBannerImage;
    @ViewById
    MyListView specialList;
    @ViewById
    RelativeLayout topLayout;
    private GoodsClassAdapter classAdapter;
    private SpecialAdapter specialAdapter;
    /**
     * initLists keeps these as the same list objects, so an adapter bound to one of them sees
     * later changes.
     */
    List<GoodsClassL> goodsClasses;
    GoodsClassEn goodsClass;
    List<GcSpecial> specials;
    GccSpec goodsSpec;
    boolean goodsClassLoaded = false;

    boolean initialized = false;
    /**
     * Page index passed to fetchSpecialList; it starts at 1.
     */
    int pageNumber = 1;
    int page;
    boolean specialsLoaded = false;
    /**
     * When set, loadMore shows a toast instead of sending a request, and clears loadingPage.
     */
    boolean noMoreData = false;
    boolean loadingPage = false;
    boolean canLoad = true;

    @AfterViews
    void afterViews() {
        windowApi = new MallApiImpl();
        // The lists are prepared before either request is sent.
        initLists();
        bindListeners();
        loadWindowData();
        // Requests the page held in pageNumber, which is 1 on the first run.
        loadMore();
    }

    private void initLists() {
        if (goodsClasses == null) {
            goodsClasses = new ArrayList<>();
        } else {
            goodsClasses.clear();
        }
        if (specials == null) {
            specials = new ArrayList<>();
        } else {
            specials.clear();
        }

    }

    private void bindListeners() {
        classGrid.setOnItemClickListener(new ShoppingWindowItemClickListener(this));
        scrollView.getViewTreeObserver().addOnPreDrawListener(new ShoppingWindowPreDrawListener(this));
        scrollView.setOnScrollListener(new ShoppingWindowScrollListener(this));
        scrollView.setOnScrollToBottom(new ShoppingWindowRefreshListener(this));
    }

    @Click({R.id.cv_pro_exper, R.id.ib_back})
    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.cv_pro_exper:
                // The product card opens the search screen.
                HomeSearchActivity_.intent(this).start();
                break;
        }
    }

    private void loadWindowData() {
        windowApi.fetchGoodsClasses(this, new ShoppingWindowGoodsClassHandler(this));
    }

    final void loadMore() {
        if (noMoreData) {
            ToastUtils.showShort(getResources().getString(R.string.text_no_more));
            loadingPage = false;
        } else {
            // pageNumber is read at call time and loadMore never changes it, so it must be
            // advanced between calls to fetch the next page.
            windowApi.fetchSpecialList(this, pageNumber, new ShoppingWindowSpecialHandler(this));
        }
    }

    // Only the first eight classes are shown in the grid
    final void refreshClassGrid() {
        List<GoodsClassL> classLs = new ArrayList<>();
        for (int i = 0; i < goodsClasses.size(); i++) {
            if (i < 8) {
                classLs.add(goodsClasses.get(i));
            }
        }
        if (classAdapter == null) {
            // With twelve classes, for example, classLs holds indices 0 to 7.
            classAdapter = new GoodsClassAdapter(this, R.layout.gv_goods_class_pic_item, classLs);
            classGrid.setAdapter(classAdapter);
        } else {
            classAdapter.notifyDataSetChanged();
        }

    }

    final void refreshSpecialList() {
        if (specialAdapter == null) {
            // The adapter is bound to specials itself, so clearing or appending to that list and
            // then calling this method updates the view.
            specialAdapter = new SpecialAdapter(this, R.layout.lv_dis_special_item, specials);
           specialList.setAdapter(specialAdapter);
        } else {
            specialAdapter.notifyDataSetChanged();
        }

    }

}
