/*
 * Fixes ApiResponse's type parameter to MemberIndex, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.MemberIndex;

public class MemberIndexResponse extends ApiResponse<MemberIndex> {
}
