/*
 * Holds a single package-private avatar string with a getter and setter; it is null until set.
 */
package cn.ixlalor.wantease.entity.entities;

public class LoginData {
    String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
