/*
 * Fixes ApiResponse's type parameter to Address, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.Address;

public class AddressResponse extends ApiResponse<Address> {
}
