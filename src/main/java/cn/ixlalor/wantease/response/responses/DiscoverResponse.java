package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.Discover;

/**
 * Typed response whose datas holds a single Discover, ready for JSON parsing.
 */
public class DiscoverResponse extends ApiResponse<Discover> {
}
