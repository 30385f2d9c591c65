/*
 * Opens the older goods-detail screen for one goods id and checks that both the goods info and its
 * reviews arrive from the server and show on screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertTrue;

import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void legacyDetailShowsGoodsAndReviews() throws Exception {
        GoodDetailActivity_ activity = Robolectric.buildActivity(GoodDetailActivity_.class, GoodDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("goods_id", 6).get()).setup().get();
        // Both the goods info and the single bad review must have arrived before the screen's
        // texts are read.
        assertTrue(Screens.waitFor(() -> activity.goodsInfo != null && activity.badEvaluates.size() == 1, 5000));
        assertTrue(Screens.texts(activity).contains("羊绒围巾"));
        assertTrue(Screens.texts(activity).contains("织物所"));
    }
}
