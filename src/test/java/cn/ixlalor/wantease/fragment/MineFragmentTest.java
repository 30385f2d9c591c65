package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.fragment.ArtCircleFragmentTest.host;
import static cn.ixlalor.wantease.Member.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks the member summary of MineFragment hosted in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void memberSummaryShows() throws Exception {
        // Logs in before hosting, so the fragment sees a member when it loads.
        login("xiaoming");
        MineFragment mine = host(new MineFragment_());
        assertTrue(Screens.waitFor(() -> mine.memberInfo != null, 5000));
        assertEquals("小明", mine.nameView.getText().toString());
        assertEquals("热爱生活", mine.descView.getText().toString());
        // The points text is the server's string, shown unchanged.
        assertEquals(mine.memberInfo.getPoint(), mine.pointsView.getText().toString());
    }
}
