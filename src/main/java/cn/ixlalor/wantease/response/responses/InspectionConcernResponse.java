package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.InspectionLike;

/**
 * Typed response whose datas holds a single InspectionLike, ready for JSON parsing.
 */
public class InspectionConcernResponse extends ApiResponse<InspectionLike> {
}
