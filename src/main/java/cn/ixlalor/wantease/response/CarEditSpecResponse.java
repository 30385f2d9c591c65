/*
 * Fixes ApiResponse's type parameter to CarEditSpec, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.CarEditSpec;

public class CarEditSpecResponse extends ApiResponse<CarEditSpec> {
}
