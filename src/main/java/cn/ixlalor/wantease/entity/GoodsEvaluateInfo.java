/*
 * Holds four evaluation counts as Strings, not ints, so showing them needs no conversion but any
 * math needs parsing; nothing here checks that all equals good plus normal plus bad.
 */
package cn.ixlalor.wantease.entity;

/**
 * The evaluation counts of a goods.
 */
public class GoodsEvaluateInfo {
    private String all;
    private String good;
    private String normal;
    private String bad;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }
}
