/*
 * Holds one log line as three Strings: its time, amount and description.
 */
package cn.ixlalor.wantease.entity;

/**
 * One pre-deposit log line.
 */
public class MyPredepoit {
    private String lg_add_time;
    /**
     * Amount as text; parse it before any sum.
     */
    private String lg_av_amount;
    private String lg_desc;

    public String getLg_add_time() {
        return lg_add_time;
    }

    public void setLg_add_time(String lg_add_time) {
        this.lg_add_time = lg_add_time;
    }

    public String getLg_av_amount() {
        return lg_av_amount;
    }

    public void setLg_av_amount(String lg_av_amount) {
        this.lg_av_amount = lg_av_amount;
    }

    public String getLg_desc() {
        return lg_desc;
    }

    public void setLg_desc(String lg_desc) {
        this.lg_desc = lg_desc;
    }
}
