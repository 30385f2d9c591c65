/*
 * Binds ApiResponse's payload type to ReciverInfo as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ReciverInfo;

public class ReciverInfoResponse extends ApiResponse<ReciverInfo> {
}
