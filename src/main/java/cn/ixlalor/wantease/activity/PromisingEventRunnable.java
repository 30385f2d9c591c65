/*
 * Runnable that applies a Promising event to MainActivity's happySendFragment by setting its
 * currentTab and then calling refreshTabs.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.entity.Event;

class PromisingEventRunnable implements Runnable {

  final MainActivity mainActivity;
  final Event.Promising promising;

  PromisingEventRunnable(MainActivity activity, Event.Promising promising) {
    mainActivity = activity;
    this.promising = promising;
  }

  @Override
  public void run() {
    // Only types 0 and 1 change the tab; any other type refreshes with the tab unchanged.
    switch (promising.getType()) {
      case 0:
        mainActivity.happySendFragment.currentTab = 0;
        break;
      case 1:
        mainActivity.happySendFragment.currentTab = 1;
        break;
    }
    mainActivity.happySendFragment.refreshTabs();
  }
}
