/*
 * Pairs one card value, kept as text, with a selection flag that starts false.
 */
package cn.ixlalor.wantease.entity;

/**
 * One gift card value. choose is local.
 */
public class GiftCardPrice {
    private String card_price;
    /**
     * Each instance holds its own flag; this class does not keep the choice exclusive across
     * cards.
     */
    private boolean choose;

    public String getCard_price() {
        return card_price;
    }

    public void setCard_price(String card_price) {
        this.card_price = card_price;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
