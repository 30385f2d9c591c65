/*
 * Static about page that closes itself when the ll_back view is tapped; the subclass
 * AboutWanyiActivity_ attaches that listener.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 关于玩意: a static page about the app.
 */
@EActivity(R.layout.activity_about_wanyi)
public class AboutWanyiActivity extends BaseActivity {

    @Click(R.id.ll_back)
    void handleClick(View view) {
        // Only finishes; no result is set, so a caller waiting for one gets the cancelled result.
        finish();
    }
}
