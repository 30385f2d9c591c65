/*
 * Fixes ApiResponse's type parameter to GoodsClassEn, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GoodsClassEn;

public class GoodsClassEnResponse extends ApiResponse<GoodsClassEn> {
}
