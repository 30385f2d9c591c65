/*
 * Adds a list of FriendShip entries, held in the field friend, to the BaseEntity members; it stays
 * null until set.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class Friend extends BaseEntity {

    List<FriendShip> friend;

    public List<FriendShip> getFriend() {
        return friend;
    }

    public void setFriend(List<FriendShip> friend) {
        this.friend = friend;
    }
}
