/*
 * Handles a tap on an article's like icon. It posts a CmsLikeSave event, carrying the article id
 * and the row position given at bind time, on the default EventBus, so a subscriber can save the
 * like and update that row.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CmsArticle;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CmsLikeClickListener implements View.OnClickListener {
    final CmsArticleAdapter adapter;
    final CmsArticle article;
    final int position;

    CmsLikeClickListener(CmsArticleAdapter adapter, CmsArticle article, int position) {
        this.adapter = adapter;
        this.article = article;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.CmsLikeSave(article.getArticle_id(), position));
    }
}
