/*
 * Makes a tapped unsent gift card the single selection: every card is unchosen, the tapped card is
 * chosen and its order id, image, URL state and share URL are copied to the activity, then the
 * list redraws.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class NotSentItemClickListener implements AdapterView.OnItemClickListener {
	
	final SendGiftCardActivity activity;
	
	NotSentItemClickListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position includes the list header, hence the offset of one
		for (int i = 0; i < activity.notSentCards.size(); i++) {
			activity.notSentCards.get(i).setChoose(false);
			// Example: tapping position 3 selects card index 2, while a tap on the header matches
			// no card.
			if(i == position -1){
				activity.notSentCards.get(i).setChoose(true);
				activity.orderId = activity.notSentCards.get(i).getOrder_id();
				activity.imageUrl = activity.notSentCards.get(i).getGoods_image();
				activity.selectedOption = activity.notSentCards.get(i).getUrl_state();
				activity.shareUrl = activity.notSentCards.get(i).getUrl();
			}
		}
		activity.notSentAdapter.notifyDataSetChanged();
	}
	
}
