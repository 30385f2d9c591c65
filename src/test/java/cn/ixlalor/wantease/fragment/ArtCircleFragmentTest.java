/*
 * Hosts ArtCircleFragment in the main activity's content frame and waits for its adapter. It reads
 * the first article's title from a row built by the adapter. It then waits for all answers and
 * checks that the title shows exactly once on screen. host() is shared with other fragment tests.
 */
package cn.ixlalor.wantease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.MainActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtCircleFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /** Hosts the fragment in the app's main screen, in the frame where it puts its tab fragments. */
    static <T extends Fragment> T host(T fragment) {
        // The main activity is fully set up first, so frame_content exists when the fragment is
        // added.
        FragmentActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when host returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void sayArticlesShow() throws Exception {
        ArtCircleFragment art = host(new ArtCircleFragment_());
        // proExpAdapter stays null until the articles arrive.
        assertTrue(Screens.waitFor(() -> art.proExpAdapter != null, 5000));
        ListView list = art.saySeeListView.getRefreshableView();
        // The row is built from the adapter directly, so the title can be read without a laid-out
        // list.
        TextView title = (TextView) art.proExpAdapter.getView(0, null, list).findViewById(R.id.tv_pro_name);
        assertEquals("围巾的十种系法", title.getText().toString());
        assertTrue(Screens.waitForAnswers(20000));
        // A frequency of exactly 1 after every answer is in means the article was not listed twice
        // by a second load.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(art.getActivity()), "围巾的十种系法"));
    }
}
