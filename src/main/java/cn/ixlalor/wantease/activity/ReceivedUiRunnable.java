/*
 * Wraps SendGiftCardActivity_.setData2 as a Runnable so the call can be posted and run later.
 */
package cn.ixlalor.wantease.activity;

class ReceivedUiRunnable implements Runnable {
	
	final SendGiftCardActivity_ activity;
	
	ReceivedUiRunnable(SendGiftCardActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.setData2();
	}
	
}
