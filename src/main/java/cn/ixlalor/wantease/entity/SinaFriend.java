/*
 * Mutable holder of five strings: key, link_name, profile_image_url, pinyin and name. pinyin is
 * stored apart from name and not derived from it, so updating name leaves pinyin unchanged unless
 * the caller sets both.
 */
package cn.ixlalor.wantease.entity;

public class SinaFriend {
    private String key;
    private String link_name;
    private String profile_image_url;
    private String pinyin;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
