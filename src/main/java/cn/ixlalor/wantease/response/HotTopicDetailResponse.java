/*
 * Fixes ApiResponse's type parameter to HotTopicDetail, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.HotTopicDetail;

public class HotTopicDetailResponse extends ApiResponse<HotTopicDetail> {
}
