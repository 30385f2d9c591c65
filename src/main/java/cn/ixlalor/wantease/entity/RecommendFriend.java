/*
 * Extends BaseEntity with one package-private member_id string exposed through a getter and
 * setter.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

public class RecommendFriend extends BaseEntity {

    String member_id;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
