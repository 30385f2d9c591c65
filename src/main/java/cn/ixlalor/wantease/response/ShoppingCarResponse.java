/*
 * Binds ApiResponse's payload type to ShoppingCar as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ShoppingCar;

public class ShoppingCarResponse extends ApiResponse<ShoppingCar> {
}
