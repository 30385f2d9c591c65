/*
 * Fixes ApiResponse's type parameter to SeeLogistics, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.SeeLogistics;

public class SeeLogisticsResponse extends ApiResponse<SeeLogistics> {
}
