/*
 * Restarts the guide activity's videoView each time the player reports completion, so the clip
 * plays in a loop.
 */
package cn.ixlalor.wantease.activity;

import android.media.MediaPlayer;

class GuideVideoCompletionListener implements MediaPlayer.OnCompletionListener{
    final NewGuideActivity activity;

    GuideVideoCompletionListener(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.start();
    }
}
