package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.ClassList;

/**
 * Typed response whose datas holds a single ClassList, ready for JSON parsing.
 */
public class DiscoverLifeResponse extends ApiResponse<ClassList> {
}
