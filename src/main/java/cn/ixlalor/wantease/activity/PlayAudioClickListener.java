/*
 * Sends every click and the clicked view to MakeGreetingCardActivity_'s onButtonClick, doing no
 * handling of its own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PlayAudioClickListener implements View.OnClickListener {

    final MakeGreetingCardActivity_ activity;

    PlayAudioClickListener(MakeGreetingCardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
