/*
 * Runnable that calls the goods search activity's reload each time it is run.
 */
package cn.ixlalor.wantease.activity;

class RefreshRunnable implements Runnable {

    final SearchGoodsActivity_ activity;

    RefreshRunnable(SearchGoodsActivity_ activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        //刷新
        activity.reload();
    }
}
