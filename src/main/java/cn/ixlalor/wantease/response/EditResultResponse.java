/*
 * Fixes ApiResponse's type parameter to EditResult, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.EditResult;

public class EditResultResponse extends ApiResponse<EditResult> {
}
