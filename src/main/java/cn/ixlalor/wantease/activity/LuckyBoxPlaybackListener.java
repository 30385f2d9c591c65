/*
 * Completion listener that restarts LuckyBoxActivity's videoView each time playback ends, so the
 * video keeps looping.
 */
package cn.ixlalor.wantease.activity;

import android.media.MediaPlayer;

class LuckyBoxPlaybackListener implements MediaPlayer.OnCompletionListener {

    final LuckyBoxActivity activity;

    LuckyBoxPlaybackListener(LuckyBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.start();
    }
}
