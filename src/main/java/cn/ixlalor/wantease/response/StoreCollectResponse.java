/*
 * Fixes ApiResponse's type parameter to StoreCollect, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.StoreCollect;

public class StoreCollectResponse extends ApiResponse<StoreCollect> {
}
