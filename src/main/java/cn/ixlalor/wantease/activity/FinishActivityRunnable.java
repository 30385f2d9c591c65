/*
 * Closes the WindowDetailActivity held by the given WindowDetailHandler. WindowDetailHandler posts
 * it with a delay when the detail fails to load.
 */
package cn.ixlalor.wantease.activity;

class FinishActivityRunnable implements Runnable {
    final WindowDetailHandler handler;

    FinishActivityRunnable(WindowDetailHandler windowDetailHandler) {
        this.handler = windowDetailHandler;
    }

    @Override
    public void run() {
        this.handler.activity.finish();
    }
}
