/*
 * Binds ApiResponse's payload type to OneMpf as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.OneMpf;

public class OneMpfResponse extends ApiResponse<OneMpf> {
}
