/*
 * Binds ApiResponse's payload type to DesignerStore as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.DesignerStore;

public class DesignerStoreResponse extends ApiResponse<DesignerStore> {
}
