/*
 * Binds ApiResponse's payload type to StringResult as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.StringResult;

public class StringResultResponse extends ApiResponse<StringResult> {
}
