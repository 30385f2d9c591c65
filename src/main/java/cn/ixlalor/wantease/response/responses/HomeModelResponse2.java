package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.HomeMobile2;

/**
 * Typed response whose datas holds a single HomeMobile2, ready for JSON parsing.
 */
public class HomeModelResponse2 extends ApiResponse<HomeMobile2> {
}
