package cn.ixlalor.wantease.weiget.PictureView;

/**
 * Receives the lifecycle steps of a MonitoredActivity; each step does nothing unless overridden.
 */
abstract class LifeCycleListener {

    public void onActivityCreated(MonitoredActivity activity) {
    }

    public void onActivityDestroyed(MonitoredActivity activity) {
    }

    public void onActivityStarted(MonitoredActivity activity) {
    }

    public void onActivityStopped(MonitoredActivity activity) {
    }
}
