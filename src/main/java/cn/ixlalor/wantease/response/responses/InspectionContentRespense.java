package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.InspectionContent;

/**
 * Typed response whose datas holds a single InspectionContent, ready for JSON parsing.
 */
public class InspectionContentRespense extends ApiResponse<InspectionContent> {
}
