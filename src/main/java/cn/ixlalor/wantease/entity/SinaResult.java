/*
 * Holds three strings describing a signed-in account, each null until set.
 */
package cn.ixlalor.wantease.entity;

/**
 * The Sina Weibo user that a sign-in returns.
 */
public class SinaResult {
    /**
     * The id is kept as a string, so no numeric overflow can occur however long it is.
     */
    private String idstr;
    private String name;
    private String avatar_large;

    public String getIdstr() {
        return idstr;
    }

    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }
}
