/*
 * Pages received gift cards into SendGiftCardActivity. A reply with code 200 and data appends its
 * cards to receivedCards, then either marks the list's end or advances receivedPage, and refreshes
 * the list. onFinish stops the pull-to-refresh animation and lets scroll loads resume.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GiftCardShowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ReceivedLoadCallback extends ApiCallback {
	
	final SendGiftCardActivity activity;
	
	ReceivedLoadCallback(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// receivedLoaded marks a usable response, and receivedLoading blocks scroll-triggered
		// loads until onFinish.
		activity.receivedLoaded = false;
		activity.receivedLoading = true;
	}
	
	@Override
	public void onSuccess2(int statusCode, Header[] headers, String response) {
		try {
			GiftCardShowResponse giftCardShowResponse = JsonUtils.fromJson(response, GiftCardShowResponse.class);
			if (giftCardShowResponse.getDatas() != null) {
				if (giftCardShowResponse.getCode() == 200) {
					activity.receivedLoaded = true;
					// Cards are appended, so the list grows page by page; restarting from page one
					// needs the list emptied first.
					activity.receivedCards.addAll(giftCardShowResponse.getDatas());
					if (!giftCardShowResponse.isHasmore()) {
						activity.receivedEnd = true;
					} else {
						// The page only advances while hasmore is true; after the last page
						// receivedEnd is set and receivedPage stays put.
						activity.receivedPage++;
					}
				} else if (giftCardShowResponse.getCode() == 400) {
					//失败
				}
			}
			// Refreshes only when this reply was usable, so a 400 or null datas leaves the list as
			// it was.
			if(activity.receivedLoaded){
				activity.updateReceivedList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		BaseActivity.handleError(throwable);
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.receivedListView.onRefreshComplete();
		// Cleared last, after the refresh animation stops, so scrolling can start the next page.
		activity.receivedLoading = false;
	}
}
