/*
 * Holds two independent lists, card prices as GiftCardPrice and friends as GiftCardFriend; either
 * may be null until its setter is called, so callers must check before iterating.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

public class GiftCard {

    private List<GiftCardPrice> card_list;
    private List<GiftCardFriend> sns_friend_list;

    public List<GiftCardPrice> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<GiftCardPrice> card_list) {
        this.card_list = card_list;
    }

    public List<GiftCardFriend> getSns_friend_list() {
        return sns_friend_list;
    }

    public void setSns_friend_list(List<GiftCardFriend> sns_friend_list) {
        this.sns_friend_list = sns_friend_list;
    }
}
