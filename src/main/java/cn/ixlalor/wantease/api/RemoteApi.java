package cn.ixlalor.wantease.api;

import cn.ixlalor.wantease.c.OrderApi;

/**
 * The remote calls of RemoteApiImpl, under the name the lists and the happy-send page use.
 */
public interface RemoteApi extends OrderApi {
}
