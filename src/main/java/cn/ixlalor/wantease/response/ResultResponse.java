/*
 * Binds ApiResponse's payload type to ResultEntity as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ResultEntity;

public class ResultResponse extends ApiResponse<ResultEntity> {
}
