/*
 * Extends BaseEntity with one package-private invite_mycode string, null until setInvite_mycode
 * stores a value.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

public class InviteCode extends BaseEntity {

    String invite_mycode;

    public String getInvite_mycode() {
        return invite_mycode;
    }

    public void setInvite_mycode(String invite_mycode) {
        this.invite_mycode = invite_mycode;
    }
}
