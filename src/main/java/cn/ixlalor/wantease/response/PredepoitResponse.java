/*
 * Binds ApiResponse's payload type to Predepoit as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.Predepoit;

public class PredepoitResponse extends ApiResponse<Predepoit> {
}
