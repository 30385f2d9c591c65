/*
 * Wraps SendGiftCardActivity_.setData as a Runnable so the call can be posted and run later.
 */
package cn.ixlalor.wantease.activity;

class NotSentUiRunnable implements Runnable {
	
	final SendGiftCardActivity_ activity;
	
	NotSentUiRunnable(SendGiftCardActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.setData();
	}
}
