/*
 * Shows a web page in a ProgressWebView with JavaScript on, and reports how the user left through
 * result code 1. The toolbar back button sets isBack and finishes. The system back key sets
 * isFinish and lets the default back handling close the screen.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The web page of a splash advertisement.
 */
@EActivity(R.layout.activity_h5)
public class H5Activity extends BaseActivity {

    @ViewById(R.id.webView)
    ProgressWebView webView;

    /**
     * One intent serves both exits; each path sets its extra just before setResult.
     */
    private Intent resultIntent = new Intent();

    @AfterViews
    void afterViews() {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Result 1 with isBack tells the splash screen to go on to the main screen.
     */
    @Click(R.id.ib_back)
    void onBackClick(View view) {
        resultIntent.putExtra("isBack", true);
        setResult(1, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so that it is in place when the default
        // handling finishes the activity.
        resultIntent.putExtra("isFinish", true);
        setResult(1, resultIntent);
        super.onBackPressed();
    }
}
