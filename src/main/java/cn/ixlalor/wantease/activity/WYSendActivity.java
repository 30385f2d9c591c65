/*
 * Screen with a content text view and a back button; afterViews does no setup, and the back click
 * finishes the activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我要发出封装
 */
@EActivity(R.layout.activity_wysend)
public class WYSendActivity extends BaseActivity {


    /**
     * Bound to R.id.tv_content when the layout is set.
     */
    @ViewById
    TextView contentView;

    @AfterViews
    void afterViews() {

    }


    @Click(R.id.ib_back)
    void onBackClicked(View view) {
        switch (R.id.ib_back) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

}
