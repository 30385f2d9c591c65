/*
 * Binds ApiResponse's payload type to StoreGoods as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.StoreGoods;

public class StoreGoodsResponse extends ApiResponse<StoreGoods> {
}
