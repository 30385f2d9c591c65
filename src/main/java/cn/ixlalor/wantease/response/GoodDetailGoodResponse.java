/*
 * Binds ApiResponse's payload type to GoodDetailGood as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GoodDetailGood;

public class GoodDetailGoodResponse extends ApiResponse<GoodDetailGood> {
}
