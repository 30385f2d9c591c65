package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.LikeSave;

/**
 * Typed response whose datas holds a single LikeSave, ready for JSON parsing.
 */
public class LikeSavaResponse extends ApiResponse<LikeSave> {
}
