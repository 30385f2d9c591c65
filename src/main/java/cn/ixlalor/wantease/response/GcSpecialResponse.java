/*
 * Binds ApiResponse's payload type to GccSpec as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GccSpec;

public class GcSpecialResponse extends ApiResponse<GccSpec> {
}
