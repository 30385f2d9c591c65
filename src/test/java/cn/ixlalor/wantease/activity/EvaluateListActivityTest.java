/*
 * Opens the review list for one goods item and waits until the good and middle lists each hold
 * exactly one review. Tapping the bad-review label must move the pager to page 2 and leave that
 * list hidden. Tapping the middle label must show its review.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvaluateListActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void reviewsAreSortedIntoTheirTabs() throws Exception {
        EvaluateListActivity_ activity = Robolectric.buildActivity(EvaluateListActivity_.class, EvaluateListActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("goods_id", 1).get()).setup().get();
        // Both sizes are checked in one condition, so the wait ends only when each list holds
        // exactly one review.
        assertTrue(Screens.waitFor(() -> activity.goodEvaluates.size() == 1 && activity.centerEvaluates.size() == 1, 5000));
        assertTrue(Screens.texts(activity).contains("灯光很柔和"));
        activity.findViewById(R.id.tv_bad_eva).performClick();
        // The label click moves the pager at once, so no wait is needed; page 2 is the third tab.
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(Screens.waitFor(() -> activity.badListView.getVisibility() == View.GONE, 5000));
        activity.findViewById(R.id.tv_center_eva).performClick();
        // No wait here: this review was already loaded when the first wait ended.
        assertTrue(Screens.texts(activity).contains("还行，发货有点慢"));
    }
}
