/*
 * Binds ApiResponse's payload type to GoodsCollect as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GoodsCollect;

public class GoodsCollectResponse extends ApiResponse<GoodsCollect> {
}
