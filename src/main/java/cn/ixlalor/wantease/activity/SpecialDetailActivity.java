/*
 * Shows one special, chosen by the specialId extra. afterViews creates the API client and result
 * intent, attaches the grid item listener and requests the detail through fetchSpecialDetail with
 * a handler bound to this activity. showDetail then either loads the first advert item's image URL
 * into the web view or, when advert is null, fills the goods grid from goods. The back button and
 * the back key both finish with result code 1, putting isBack or isFinish in resultIntent.
 * SplashActivity.onActivityResult checks these two flags.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GoodsItemAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.SpecialAdv;
import cn.ixlalor.wantease.entity.SpecialDetail;
import cn.ixlalor.wantease.entity.SpecialGoods;
import cn.ixlalor.wantease.entity.SpecialItem;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_special_detail)
public class SpecialDetailActivity extends BaseActivity {


    @ViewById
    ProgressWebView webView;

    @ViewById
    MyGridView goodsGrid;

    @Extra
    String specialId;

    @Extra
    String imageUrl;

    private OrderApi api;

    List<SpecialDetail> details;

    SpecialAdv advert;
    SpecialGoods goods;

    private GoodsItemAdapter goodsAdapter;


    private Intent resultIntent;

    @AfterViews
    void afterViews() {
        api = new RemoteApiImpl();
        resultIntent = new Intent();
        details = new ArrayList<>();
        goodsGrid.setOnItemClickListener(new SpecialGoodsItemClickListener(this));
        loadSpecialDetail();
    }

    @Click({R.id.ib_back, R.id.iv_share})
    void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Result code 1 with isBack makes SplashActivity open MainActivity_ and finish.
                resultIntent.putExtra("isBack", true);
                setResult(1,resultIntent);
                finish();
                break;
            case R.id.iv_share:
                String text = "美感生活，触手可得，和我一起加入全球品质生活分享社区，首单还能立减20元哦！";
                // Shares a fixed text, the imageUrl extra and a page address built from specialId.
                ShareActivity_.intent(this)
                        .extra("text", text)
                        .extra("image", imageUrl)
                        .extra("url", "http://www.mall.example/wap/special.html?special_id=" + specialId)
                        .start();
                break;
        }
    }

    private void loadSpecialDetail() {
        api.fetchSpecialDetail(this, specialId, new SpecialDetailHandler(this));
    }

    final void showDetail() {
        // When advert is set, the page is the image URL of its first item and the goods grid is
        // not filled. The grid is filled only when advert is null.
        if (advert != null) {
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings settings = webView.getSettings();
            // A wide viewport with overview mode makes the page zoom out to fit the view width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            webView.setSaveEnabled(true);
            settings.setJavaScriptEnabled(true);
            webView.setWebViewClient(new SpecialDetailWebViewClient(this));
            // Requires a non-empty item list whose first element is a SpecialItem, or this line
            // throws.
            String url = ((SpecialItem) advert.getItem().get(0)).getImage();
            webView.loadUrl(url);
        } else {
            updateGoodsGrid();
        }
    }

    final void updateGoodsGrid() {
        // Without goods nothing is shown. The adapter is built once over goods.getItem(), and
        // later calls only notify it, so a new goods object never reaches the grid.
        if (goods != null) {
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsItemAdapter(this, R.layout.gv_special_goods_item, goods.getItem());
                goodsGrid.setAdapter(goodsAdapter);
            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    boolean loaded = false;

    @Override
    public void onBackPressed() {
        // isFinish with result code 1 is handled by SplashActivity the same way as isBack.
        resultIntent.putExtra("isFinish", true);
        setResult(1, resultIntent);
        super.onBackPressed();
    }

    private boolean pendingFinish = false;
}
