/*
 * Fixes ApiResponse's type parameter to a List of StoreHome entries.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.StoreHome;

import java.util.List;

public class ProBrandResponse extends ApiResponse<List<StoreHome>> {
}
