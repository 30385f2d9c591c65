/*
 * Binds ApiResponse's payload type to HomeMobile as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.HomeMobile;

public class HomeModelResponse extends ApiResponse<HomeMobile> {
}
