/*
 * Fixes ApiResponse's type parameter to MyOrder, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.MyOrder;

public class OrderGroupResponse extends ApiResponse<MyOrder> {
}
