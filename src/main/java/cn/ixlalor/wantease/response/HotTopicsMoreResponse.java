/*
 * Binds ApiResponse's payload type to HotTopicsMore as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.HotTopicsMore;

public class HotTopicsMoreResponse extends ApiResponse<HotTopicsMore> {
}
