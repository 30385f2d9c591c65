/*
 * Binds ApiResponse's payload type to CancelConcern as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.CancelConcern;

public class CancelConcernResponse extends ApiResponse<CancelConcern> {
}
