package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.AddFollow;

/**
 * Typed response whose datas holds a single AddFollow, ready for JSON parsing.
 */
public class InspectionAddFollowResponse extends ApiResponse<AddFollow> {
}
