package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 联系客服 from a goods page: how to reach customer service.
 */
@EActivity(R.layout.activity_contact_customer)
public class ContactCustomerActivity extends BaseActivity {

    /**
     * Bound to ll_back once the layout is set; it only closes this screen and sets no result.
     */
    @Click(R.id.ll_back)
    void onBackClick(View view) {
        finish();
    }
}
