/*
 * Runnable that applies an art circle event to MainActivity's shoppingBagFragment.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.entity.Event;

/**
 * Copies the event's circle type to the fragment's tab and shows that tab.
 */
class ArtCircleEventRunnable implements Runnable {

  final MainActivity mainActivity;
  final Event.ArtCircle circle;

  ArtCircleEventRunnable(MainActivity activity, Event.ArtCircle circle) {
    mainActivity = activity;
    this.circle = circle;
  }

  @Override
  public void run() {
    // Types 0 to 2 become the same tab index; any other type keeps the current tab, but selectTab
    // still runs.
    switch (circle.getType()) {
      case 0:
        mainActivity.shoppingBagFragment.currentTab = 0;
        break;
      case 1:
        mainActivity.shoppingBagFragment.currentTab = 1;
        break;
      case 2:
        mainActivity.shoppingBagFragment.currentTab = 2;
        break;
    }
    mainActivity.shoppingBagFragment.selectTab();
  }
}
