package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.StoreHome;

import java.util.List;

/**
 * Typed response whose datas holds a list of StoreHome, ready for JSON parsing.
 */
public class SearchBrandResponse extends ApiResponse<List<StoreHome>> {
}
