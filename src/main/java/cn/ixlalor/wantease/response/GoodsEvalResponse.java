/*
 * Fixes ApiResponse's type parameter to GoodsEval, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GoodsEval;

public class GoodsEvalResponse extends ApiResponse<GoodsEval> {
}
