/*
 * Binds ApiResponse's payload type to SplashData as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.SplashData;

public class SplashInfoResponse extends ApiResponse<SplashData> {
}
