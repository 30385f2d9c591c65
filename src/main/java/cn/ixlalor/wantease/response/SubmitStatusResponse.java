/*
 * Fixes ApiResponse's type parameter to SubmitStatus, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.SubmitStatus;

public class SubmitStatusResponse extends ApiResponse<SubmitStatus> {
}
