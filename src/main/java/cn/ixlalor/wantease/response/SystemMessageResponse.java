/*
 * Fixes ApiResponse's type parameter to a List of SystemMessage entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.SystemMessage;

import java.util.List;

public class SystemMessageResponse extends ApiResponse<List<SystemMessage>> {
}
