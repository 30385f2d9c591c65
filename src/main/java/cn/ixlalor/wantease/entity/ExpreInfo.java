/*
 * Holds one trace step as two Strings, its text and its time; the setters store any value, null
 * included, without checks or parsing.
 */
package cn.ixlalor.wantease.entity;

/**
 * One step of a delivery trace.
 */
public class ExpreInfo {
    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
