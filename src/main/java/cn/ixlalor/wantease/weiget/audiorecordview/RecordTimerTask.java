package cn.ixlalor.wantease.weiget.audiorecordview;

/**
 * Updates the recording time once a second while the button is held.
 */
class RecordTimerTask implements Runnable {

    final RecordButton button;

    RecordTimerTask(RecordButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.showTime(System.currentTimeMillis() - button.startTime);
        // Re-posts itself, so the time keeps updating once a second until the task is removed from
        // the handler.
        button.handler.postDelayed(this, 1000);
    }
}
