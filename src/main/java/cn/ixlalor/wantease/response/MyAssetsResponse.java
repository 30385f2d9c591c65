/*
 * Fixes ApiResponse's type parameter to MyAssets, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.MyAssets;

public class MyAssetsResponse extends ApiResponse<MyAssets> {
}
