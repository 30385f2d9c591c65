/*
 * Opens the special-detail screen for special_id "1" and waits until its web view has loaded the
 * special page. It then signals by hand that the page has finished and expects three goods names
 * on screen. Finally it checks that a goods tap carries the right goods_id and that the share
 * button passes the page address on.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void specialShowsItsPageAndGoodsAndShares() throws Exception {
        SpecialDetailActivity_ activity = Robolectric.buildActivity(SpecialDetailActivity_.class, SpecialDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("special_id", "1").get()).setup().get();
        String page = "http://www.mall.example/wap/special.html?special_id=1";
        // Polls the shadow's last loaded URL, because the page address is built from the
        // special_id extra and loaded after setup.
        assertTrue(Screens.waitFor(() -> page.equals(shadowOf(activity.webView).getLastLoadedUrl()), 5000));
        // Robolectric's web view never finishes a page by itself, so onPageFinished is called on
        // the screen's own client. The goods-name check on the next line depends on this call.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, page);
        assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList("胡桃木台灯", "柴烧陶碗", "黄铜小鹿摆件")));

        // Position 1 in the goods grid must map to goods_id 5 in the served data; Screens.next
        // yields the activity started by the click.
        activity.goodsGrid.performItemClick(null, 1, 0);
        assertEquals(5, Screens.next(activity).getIntent().getIntExtra("goods_id", 0));
        activity.findViewById(R.id.iv_share).performClick();
        Activity share = Screens.next(activity);
        assertTrue(share instanceof ShareActivity_);
        // The share screen receives the same page address that the web view loaded.
        assertEquals(page, share.getIntent().getStringExtra("url"));
    }
}
