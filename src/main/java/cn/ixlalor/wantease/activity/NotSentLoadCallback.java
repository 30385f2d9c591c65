/*
 * Pages unsent gift cards into SendGiftCardActivity. A reply with code 200 and data appends its
 * cards to notSentCards, then either marks the list's end or advances notSentPage, and refreshes
 * the list. onFinish stops the pull-to-refresh animation and lets scroll loads resume.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GiftCardShowResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class NotSentLoadCallback extends ApiCallback {
	
	final SendGiftCardActivity activity;
	
	NotSentLoadCallback(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// notSentLoaded marks a usable response and is cleared for each request.
		// notSentLoading blocks scroll-triggered loads until onFinish.
		activity.notSentLoaded = false;
		activity.notSentLoading = true;
	}
	
	@Override
	public void onSuccess2(int statusCode, Header[] headers, String response) {
		try {
			GiftCardShowResponse giftCardShowResponse = JsonUtils.fromJson(response, GiftCardShowResponse.class);
			if (giftCardShowResponse.getDatas() != null) {
				if (giftCardShowResponse.getCode() == 200) {
					activity.notSentLoaded = true;
					// Cards are appended, so the list grows page by page; restarting from page one
					// needs the list emptied first.
					activity.notSentCards.addAll(giftCardShowResponse.getDatas());
					if (!giftCardShowResponse.isHasmore()) {
						activity.notSentEnd = true;
					} else {
						// The page only advances while hasmore is true; after the last page
						// notSentEnd is set and notSentPage stays put.
						activity.notSentPage++;
					}
				} else if (giftCardShowResponse.getCode() == 400) {
					//失败
				}
			}
			// Refreshes only when this reply was usable, so a 400 or null datas leaves the list as
			// it was.
			if(activity.notSentLoaded){
				activity.updateNotSentList();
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
		activity.notSentListView.onRefreshComplete();
		// Cleared last, after the refresh animation stops, so scrolling can start the next page.
		activity.notSentLoading = false;
	}
}
