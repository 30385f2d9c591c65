/*
 * A Runnable that reaches the activity through its listener and calls refresh, so a pull-down
 * refresh can be run after a delay.
 */
package cn.ixlalor.wantease.activity;

class DesignerStoreRefreshTask implements Runnable {

    final DesignerStoreRefreshListener listener;
    DesignerStoreRefreshTask(DesignerStoreRefreshListener listener){
        this.listener =listener;
    }

    @Override
    public void run() {
        listener.activity.refresh();
    }
}
