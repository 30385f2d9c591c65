/*
 * Holds a user name and a key, which can be set at construction or later, alongside whatever
 * BaseEntity adds.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * The signed-in member: user name and key.
 */
public class User extends BaseEntity {
    private String username;
    private String key;

    /**
     * Leaves both fields null, for code that fills them through the setters.
     */
    public User() {
    }

    /**
     * Stores both values as given, with no null check.
     */
    public User(String username, String key) {
        this.username = username;
        this.key = key;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
