package cn.ixlalor.wantease.entity;

/**
 * One spec value of a goods (its id and name) with its local choose state.
 */
public class SpecValue {
    private String speNum;
    private String speName;
    /**
     * Local state only, false until set; nothing here unchooses the other values when one is
     * chosen.
     */
    private boolean choose;

    public String getSpeNum() {
        return speNum;
    }

    public void setSpeNum(String speNum) {
        this.speNum = speNum;
    }

    public String getSpeName() {
        return speName;
    }

    public void setSpeName(String speName) {
        this.speName = speName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
