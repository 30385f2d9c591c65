package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.SearchGoodsResult;

/**
 * Typed response whose datas holds a single SearchGoodsResult, ready for JSON parsing.
 */
public class SearchGoodsListResponse extends ApiResponse<SearchGoodsResult> {
}
