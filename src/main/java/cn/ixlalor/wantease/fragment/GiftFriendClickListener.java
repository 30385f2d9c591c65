package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.GiftCardFriend;
import cn.ixlalor.wantease.utils.TextViewUtils;

/**
 * Takes the tapped friend as the card recipient and closes the recipient popup.
 */
class GiftFriendClickListener implements AdapterView.OnItemClickListener {

    final NewHappySendFragment fragment;

    GiftFriendClickListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes giftFriends directly, so the popup must list friends in that same
        // order.
        GiftCardFriend friend = fragment.giftFriends.get(position);
        // submitOrder sends the recipient as member_id.
        fragment.selectedRecipient = friend.getMember_id();
        fragment.recipientSelected = true;
        TextViewUtils.setTextSafely(fragment.receiveNameText, friend.getMember_name());
        // The dismiss listener does nothing, so this choice stays as set.
        fragment.recipientPopup.dismiss();
    }
}
