/*
 * Binds ApiResponse's payload type to InviteCode as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.InviteCode;

public class InviteCodeResponse extends ApiResponse<InviteCode> {
}
