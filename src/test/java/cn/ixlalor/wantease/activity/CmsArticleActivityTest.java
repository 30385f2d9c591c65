/*
 * Tests the CMS article screen. The first test logs in and opens an article in store mode (type
 * 3). It checks that the title bar is hidden and the login key rides on the article address, then
 * follows the article's store link through the web view client to the store page. The second test
 * opens an article as a guest from the home tab, and that article's address then ends with an
 * empty key.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CmsArticleActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void articlePageOpensItsStoreLink() throws Exception {
        String key = Member.login("xiaoming");
        CmsArticleActivity_ activity = Robolectric.buildActivity(CmsArticleActivity_.class, CmsArticleActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("type", 3).extra("article_id", "2")
                .extra("store_id", "3").get()).setup().get();
        assertEquals(View.GONE, activity.titleBar.getVisibility());
        assertEquals("http://www.artshop.example/wap/tmpl/cms_article_show_1.html?article_id=2&key=" + key,
                shadowOf(activity.webView).getLastLoadedUrl());

        // Robolectric's web view renders nothing, so the page is fetched directly to find a link
        // in it.
        String page = Member.post(shadowOf(activity.webView).getLastLoadedUrl(), "");
        // Takes the first href pointing at store.html.
        Matcher link = Pattern.compile("href=\"([^\"]*/store\\.html[^\"]*)\"").matcher(page);
        assertTrue(page, link.find());
        // Feeding the link to shouldOverrideUrlLoading is how a tap on it would reach the app,
        // which starts the store screen.
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, link.group(1));
        Activity store = Screens.next(activity);
        assertTrue(store instanceof StoreDetailActivity_);
        assertTrue(Screens.waitFor(() -> Screens.texts(store).contains("纸上花园"), 5000));
    }

    @Test
    public void guestOpensAnArticleFromTheHomeTab() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        RecyclerView articles = (RecyclerView) main.findViewById(R.id.rv_re_design);
        // The home tab's list fills asynchronously, hence the longer wait.
        assertTrue(Screens.waitFor(() -> articles.getAdapter() != null, 8000));
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = articles.getAdapter();
        // The first row is created and bound straight through the adapter, so its click handler
        // exists without a laid-out list.
        RecyclerView.ViewHolder row = adapter.createViewHolder(articles, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        CmsArticleActivity_ article = (CmsArticleActivity_) Screens.next(main);
        assertTrue(shadowOf(article.webView).getLastLoadedUrl().endsWith("&key="));
    }
}
