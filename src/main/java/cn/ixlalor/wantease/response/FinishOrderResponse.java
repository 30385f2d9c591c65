/*
 * Fixes ApiResponse's type parameter to FinishOrder, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.FinishOrder;

public class FinishOrderResponse extends ApiResponse<FinishOrder> {
}
