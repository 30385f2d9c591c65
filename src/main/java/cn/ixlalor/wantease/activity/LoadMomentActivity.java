/*
 * Shows the activity_load_moment layout and loads no data. afterViews does nothing, and the back
 * row only finishes the activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 加载瞬间: a plain page with a back button.
 */
@EActivity(R.layout.activity_load_moment)
public class LoadMomentActivity extends BaseActivity {

    @AfterViews
    void afterViews() {
    }

    @Click(R.id.ll_back)
    void onClick(View view) {
        finish();
    }
}
