package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's UMFriend: one friend of the signed-in account.
 */
public class UMFriend {

    private final String fid;
    private final String name;
    private final String icon;

    public UMFriend(String fid, String name, String icon) {
        this.fid = fid;
        this.name = name;
        this.icon = icon;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
