/*
 * Binds ApiResponse's payload type to CmsLike as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.CmsLike;

public class CmsLikeResponse extends ApiResponse<CmsLike> {
}
