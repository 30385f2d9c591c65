/*
 * Binds ApiResponse's payload type to BaseEntity as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.base.BaseEntity;

public class BaseEntityResponse extends ApiResponse<BaseEntity> {
}
