/*
 * Checks that the lucky box screen plays its bundled guide video and starts it again when playback
 * completes.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LuckyBoxActivityTest {

    @Test
    public void bundledVideoPlaysAndRestartsWhenItEnds() {
        LuckyBoxActivity_ activity = Robolectric.buildActivity(LuckyBoxActivity_.class,
                LuckyBoxActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        // The video URI ends with the raw resource id, so its last path segment is parsed back to
        // an id and looked up by name.
        int raw = Integer.parseInt(Uri.parse(video.getVideoURIString()).getLastPathSegment());
        assertEquals("guide_video", activity.getResources().getResourceEntryName(raw));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Pausing first shows that the completion listener itself restarts playback; without the
        // listener the state would stay paused.
        activity.videoView.pause();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
