/*
 * Fixes ApiResponse's type parameter to a List of SpecialDetail entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.SpecialDetail;

import java.util.List;

public class SpecialDetailRespsonse extends ApiResponse<List<SpecialDetail>> {
}
