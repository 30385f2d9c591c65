/*
 * A second click listener for the article screen that hands every click to the activity's onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class CmsArticleSecondClickListener implements View.OnClickListener {
    final CmsArticleActivity_ activity;

    CmsArticleSecondClickListener(CmsArticleActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
