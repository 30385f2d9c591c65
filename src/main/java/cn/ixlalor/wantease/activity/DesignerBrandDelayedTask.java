/*
 * A Runnable that calls the activity's reload when run, so a reload can be posted to happen later.
 */
package cn.ixlalor.wantease.activity;

class DesignerBrandDelayedTask implements Runnable {

    final DesignerBrandActivity_ activity;

    DesignerBrandDelayedTask(DesignerBrandActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reload();
    }
}
