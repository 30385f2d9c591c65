/*
 * Builds the load-moment page with no extras and checks only that its back control finishes it,
 * within the click and with no wait.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.ixlalor.wantease.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load-moment page: its layout opens and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class LoadMomentActivityTest {

    @Test
    public void backClosesThePage() {
        Activity page = Robolectric.buildActivity(LoadMomentActivity_.class).setup().get();
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }
}
