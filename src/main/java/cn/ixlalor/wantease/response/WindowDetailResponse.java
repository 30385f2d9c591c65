/*
 * Binds ApiResponse's payload type to WindowDetail as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.WindowDetail;

public class WindowDetailResponse extends ApiResponse<WindowDetail> {
}
