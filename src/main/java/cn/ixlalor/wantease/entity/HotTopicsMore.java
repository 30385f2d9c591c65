/*
 * Extends BaseEntity with one package-private list of HotTopics entries, read and replaced through
 * getHot_topics and setHot_topics.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.entities.HotTopics;

import java.util.List;

public class HotTopicsMore extends BaseEntity {
    List<HotTopics> hot_topics;

    public List<HotTopics> getHot_topics() {
        return hot_topics;
    }

    public void setHot_topics(List<HotTopics> hot_topics) {
        this.hot_topics = hot_topics;
    }
}
