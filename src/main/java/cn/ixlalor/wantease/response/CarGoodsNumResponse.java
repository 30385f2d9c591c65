/*
 * Binds ApiResponse's payload type to CarGoodsNum as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.CarGoodsNum;

public class CarGoodsNumResponse extends ApiResponse<CarGoodsNum> {
}
