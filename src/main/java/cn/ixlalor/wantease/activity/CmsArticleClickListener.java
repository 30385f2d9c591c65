/*
 * Forwards each click on its view to the article activity's onClick, passing the clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class CmsArticleClickListener implements View.OnClickListener {
    final CmsArticleActivity_ activity;

    CmsArticleClickListener(CmsArticleActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
