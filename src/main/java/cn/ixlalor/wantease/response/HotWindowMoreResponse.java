/*
 * Fixes ApiResponse's type parameter to HotWindowMore, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.HotWindowMore;

public class HotWindowMoreResponse extends ApiResponse<HotWindowMore> {
}
