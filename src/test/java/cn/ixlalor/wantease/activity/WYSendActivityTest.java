/*
 * Opens the information screen with no extras, checks that its content view is shown with the
 * wysend_content text, and checks that the back button finishes it.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertTrue;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WYSendActivityTest {

    @Test
    public void showsTheInformationAndGoesBack() {
        // No intent is passed; the screen needs no extras.
        WYSendActivity_ activity = Robolectric.buildActivity(WYSendActivity_.class).setup().get();
        assertTrue(activity.contentView.isShown());
        assertTrue(Screens.texts(activity).contains(activity.getString(R.string.wysend_content)));
        // ib_back calls finish, which isFinishing then reports.
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
