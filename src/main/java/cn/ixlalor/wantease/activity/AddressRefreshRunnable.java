/*
 * Runnable that, when run, switches the activity's list view into its refreshing state by calling
 * setRefreshing.
 */
package cn.ixlalor.wantease.activity;

class AddressRefreshRunnable implements Runnable {
  final AddressActivity activity;

  AddressRefreshRunnable(AddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.listView.setRefreshing();
  }
}
