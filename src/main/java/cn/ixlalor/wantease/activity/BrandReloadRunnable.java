package cn.ixlalor.wantease.activity;

/**
 * Runs the superclass reload of DesignerBrandActivity_ on the main thread.
 */
class BrandReloadRunnable implements Runnable {

    final DesignerBrandActivity_ activity;

    /**
     * The activity stays reachable from this runnable until it is run or dropped.
     */
    BrandReloadRunnable(DesignerBrandActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        DesignerBrandActivity_.callSuperReload(activity);
    }
}
