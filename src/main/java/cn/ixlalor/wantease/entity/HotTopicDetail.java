/*
 * Extends BaseEntity with one list of GoodsList entries, held in a package-private field named
 * micro_personal that code in the same package can reach directly.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.entities.GoodsList;

import java.util.List;

public class HotTopicDetail extends BaseEntity {
    List<GoodsList> micro_personal;

    public List<GoodsList> getMicro_personal() {
        return micro_personal;
    }

    public void setMicro_personal(List<GoodsList> micro_personal) {
        this.micro_personal = micro_personal;
    }
}
