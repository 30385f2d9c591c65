/*
 * Binds ApiResponse's payload type to AreaProvince as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.AreaProvince;

public class AreaResponse extends ApiResponse<AreaProvince> {
}
