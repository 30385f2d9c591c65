package cn.ixlalor.wantease.api;

import cn.ixlalor.wantease.c.OrderApi;

/**
 * The remote calls of RemoteApiImpl, under the name the goods detail page uses.
 */
public interface ApiService extends OrderApi {
}
