/*
 * Binds ApiResponse's payload type to PayOrder as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.PayOrder;

public class PayOrderResposne extends ApiResponse<PayOrder> {
}
