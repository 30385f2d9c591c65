/*
 * Plain brand detail page that closes itself when ll_back is tapped; BrandDetailActivity_ attaches
 * the listener to that view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 品牌详情: a plain page with a back button.
 */
@EActivity(R.layout.activity_brand_detail)
public class BrandDetailActivity extends BaseActivity {

    @Click(R.id.ll_back)
    void handleClick(View view) {
        // Only finishes; no result is set, so a caller waiting for one gets the cancelled result.
        finish();
    }
}
