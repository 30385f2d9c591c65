package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer of the assets query.
 */
public class MyAssets extends BaseEntity {
}
