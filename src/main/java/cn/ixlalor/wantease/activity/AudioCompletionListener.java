/*
 * When playback completes, resets the activity's playPicView background to the play icon, so the
 * control shows playback can be started again.
 */
package cn.ixlalor.wantease.activity;

import android.media.MediaPlayer;

import cn.ixlalor.wantease.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    final MakeGreetingCardActivity activity;

    AudioCompletionListener(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.playPicView.setBackgroundResource(R.mipmap.icon_audio_play);
    }
}
