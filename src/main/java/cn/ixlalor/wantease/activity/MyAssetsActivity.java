/*
 * Requests the current user's assets as soon as the views are bound, and shows deposit, coupon and
 * point values through showAssets. Tapping the deposit row requests page 1 of the deposit log, and
 * showPredepositLog lists it. Both requests pass this activity to their callbacks. The other rows
 * open the one-mpf and gift-card pages.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.PredepoitAdapter;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.entity.MyAssets;
import cn.ixlalor.wantease.entity.Predepoit;
import cn.ixlalor.wantease.utils.TextViewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的资产: deposit, coupons and points, with the gift cards and the invite rebate.
 */
@EActivity(R.layout.activity_my_assets)
public class MyAssetsActivity extends BaseActivity {

    @ViewById(R.id.tv_predeposit)
    TextView predepositText;
    @ViewById(R.id.tv_coupon)
    TextView couponText;
    @ViewById(R.id.tv_point)
    TextView pointText;
    @ViewById(R.id.lv_predeposit)
    ListView predepositList;

    private CommentApi assetsService;
    MyAssets assets;
    /**
     * Not read or set in this class.
     */
    boolean loaded = false;

    @AfterViews
    void afterViews() {
        assetsService = new MemberApiImpl();
        // Needs a logged-in user, because getKey is called on getCurrentUser() without a null
        // check.
        assetsService.fetchMyAsset(this, getCurrentUser().getKey(), new AssetsCallback(this));
    }

    @Click({R.id.ll_back, R.id.ll_member_onempf, R.id.ll_gift_card, R.id.ll_predeposit})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_member_onempf:
                OneMpfActivity_.intent(this).start();
                break;
            case R.id.ll_gift_card:
                SendGiftCardActivity_.intent(this).start();
                break;
            case R.id.ll_predeposit:
                // Every tap requests page 1 again. There is no paging here.
                assetsService.fetchPredepositLog(this, getCurrentUser().getKey(), 1, new PredepositLogCallback(this));
                break;
        }
    }

    /**
     * Reads assets without a null check, so it must only be called after assets is set.
     */
    void showAssets() {
        TextViewUtils.setTextSafely(predepositText, assets.getPredepoit());
        TextViewUtils.setTextSafely(couponText, assets.getVoucher());
        TextViewUtils.setTextSafely(pointText, assets.getPoint());
    }

    /** 预存款明细 under the deposit row. */
    void showPredepositLog(Predepoit predepoit) {
        // A new adapter is built on each call, so a second load replaces the list instead of
        // appending to it.
        predepositList.setAdapter(new PredepoitAdapter(this, R.layout.lv_predepoit_item, predepoit.getList()));
        predepositList.setVisibility(View.VISIBLE);
    }
}
