/*
 * Typed response whose datas holds a single ResultEntity, for JSON parsing.
 */
package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ResultEntity;

public class NewWindowResponse extends ApiResponse<ResultEntity> {
}
