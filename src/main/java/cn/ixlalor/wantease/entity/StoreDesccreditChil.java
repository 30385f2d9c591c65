package cn.ixlalor.wantease.entity;

/**
 * One credit score of a store: the score, its label and how it compares.
 */
public class StoreDesccreditChil {
    /**
     * The score is text, for example "4.8"; parse it before comparing, and show percent_text as
     * received.
     */
    private String credit;
    private String text;
    private String percent_text;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPercent_text() {
        return percent_text;
    }

    public void setPercent_text(String percent_text) {
        this.percent_text = percent_text;
    }
}
