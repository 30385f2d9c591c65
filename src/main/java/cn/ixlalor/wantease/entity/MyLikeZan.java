/*
 * Groups a list of LikeZanInfo entries under three strings, data, data_day and data_mon. The
 * strings are set independently, so nothing keeps data_day and data_mon consistent with data, and
 * info stays null until setInfo runs.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

public class MyLikeZan {
    private String data;
    private String data_day;
    private String data_mon;
    private List<LikeZanInfo> info;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData_day() {
        return data_day;
    }

    public void setData_day(String data_day) {
        this.data_day = data_day;
    }

    public String getData_mon() {
        return data_mon;
    }

    public void setData_mon(String data_mon) {
        this.data_mon = data_mon;
    }

    public List<LikeZanInfo> getInfo() {
        return info;
    }

    public void setInfo(List<LikeZanInfo> info) {
        this.info = info;
    }
}
