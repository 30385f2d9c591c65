package cn.ixlalor.wantease.weiget.PictureView;

/**
 * Ends a progress task: unregisters it from the activity and closes its dialog if still shown.
 */
class CompletionRunnable implements Runnable {

    final CropActivity.ProgressTask task;

    CompletionRunnable(CropActivity.ProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.removeLifeCycleListener(task);
        // A dialog already closed, or without a window, is left alone.
        if (task.dialog.getWindow() != null && task.dialog.isShowing()) {
            task.dialog.dismiss();
        }
    }
}
