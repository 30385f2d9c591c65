/*
 * Fixes ApiResponse's type parameter to ChangeAddress, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ChangeAddress;

public class ChangeAddressResponse extends ApiResponse<ChangeAddress> {
}
