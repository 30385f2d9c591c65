package cn.ixlalor.wantease.service.impl;

import cn.ixlalor.wantease.api.StoreApiImpl;

/**
 * The store search calls of StoreApiImpl, under the name the designer brand page uses.
 */
public class SearchApiImpl extends StoreApiImpl {
}
