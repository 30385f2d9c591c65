/*
 * Fixes ApiResponse's type parameter to ConfirmOrder, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ConfirmOrder;

public class ConfirmOrderResponse extends ApiResponse<ConfirmOrder> {
}
