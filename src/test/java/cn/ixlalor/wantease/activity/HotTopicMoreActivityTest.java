/*
 * Logs in, opens the hot topics list and waits for a topic to load from the server. It then taps a
 * row and checks that the topic's detail screen opens and shows one of that topic's moments.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hot topics and one topic's moments. */
@RunWith(RobolectricTestRunner.class)
public class HotTopicMoreActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void topicsListOpensATopicsMoments() throws Exception {
        Member.login("xiaoming");
        Activity more = Robolectric.buildActivity(HotTopicMoreActivity_.class,
                HotTopicMoreActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(more).contains("#今日穿搭#"), 5000));

        ListView list = (ListView) more.findViewById(R.id.lv_hot_topic);
        // The item click at position 1 with id 1 goes through the list's item listener and must
        // open HotTopicDetailActivity_.
        list.performItemClick(null, 1, 1);
        Activity topic = Screens.next(more);
        assertEquals(HotTopicDetailActivity_.class, topic.getClass());
        assertTrue(Screens.waitFor(() -> Screens.texts(topic).contains("冬天第一条围巾"), 5000));
    }
}
