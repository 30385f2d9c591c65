/*
 * Reloads whichever view the title dropdown selected: index 0 calls loadHome, and any other index
 * calls reloadIns.
 */
package cn.ixlalor.wantease.fragment;

class HomeDataRunnable implements Runnable {
    final AhomeFragment fragment;

    HomeDataRunnable(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.selectedIndex == 0) {
            this.fragment.loadHome();
        } else {
            this.fragment.reloadIns();
        }
    }
}
