/*
 * Fixes ApiResponse's type parameter to a List of PhoneResult entries.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.PhoneResult;

import java.util.List;

public class PhoneResultResponse extends ApiResponse<List<PhoneResult>> {
}
