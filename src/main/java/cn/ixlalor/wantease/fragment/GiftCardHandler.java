/*
 * Parses the gift card reply and appends its card prices to giftPrices and its friends to
 * giftFriends, then asks the fragment to redraw the price list. Parse errors are only printed; a
 * failed request goes to BaseFragment.handleError.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.GiftCard;
import cn.ixlalor.wantease.response.GiftCardResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads the gift card prices and the friends who can receive a card.
 */
class GiftCardHandler extends ApiCallback {

    final NewHappySendFragment fragment;

    GiftCardHandler(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            GiftCardResponse response = JsonUtils.fromJson(s, GiftCardResponse.class);
            // Both a non-null datas and code 200 are needed; any other reply leaves both lists
            // untouched and skips the refresh.
            if (response.getDatas() != null && response.getCode() == 200) {
                GiftCard giftCard = response.getDatas();
                // Either list may be missing from the reply.
                if (giftCard.getCard_list() != null) {
                    fragment.giftPrices.addAll(giftCard.getCard_list());
                }
                if (giftCard.getSns_friend_list() != null) {
                    fragment.giftFriends.addAll(giftCard.getSns_friend_list());
                }
                // Runs only after both lists are filled, so the redraw sees the prices and the
                // friends together.
                fragment.refreshGiftPrices();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }
}
