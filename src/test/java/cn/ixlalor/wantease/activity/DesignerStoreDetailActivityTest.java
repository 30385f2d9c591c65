/*
 * Opens the page for store 3 without logging in. It checks the header name, the two goods, and
 * that tapping a goods cell passes that goods' id on to the next screen.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesignerStoreDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void designerStoreShowsHeaderAndGoods() throws Exception {
        DesignerStoreDetailActivity_ activity = Robolectric.buildActivity(DesignerStoreDetailActivity_.class, DesignerStoreDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("store_id", "3").get()).setup().get();
        assertTrue(Screens.waitFor(() -> activity.goods.size() == 2, 5000));
        assertEquals("纸上花园", activity.storeName.getText().toString());
        assertTrue(Screens.texts(activity).contains("手工牛皮笔记本"));
        activity.goodsGrid.performItemClick(null, 1, 0);
        // Position 1 is the second goods. Its string goods_id is parsed to compare with the int
        // extra, and 0 is the fallback when the extra is missing.
        assertEquals(Integer.parseInt(activity.goods.get(1).getGoods_id()), Screens.next(activity).getIntent().getIntExtra("goods_id", 0));
    }
}
