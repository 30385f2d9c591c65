package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.InspectionDetail;

/**
 * Typed response whose datas holds a single InspectionDetail, ready for JSON parsing.
 */
public class InspectionDetailResponse extends ApiResponse<InspectionDetail> {
}
