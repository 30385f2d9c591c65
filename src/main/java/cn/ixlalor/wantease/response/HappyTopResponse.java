/*
 * Fixes ApiResponse's type parameter to a List of HappyTop entries.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.HappyTop;

import java.util.List;

public class HappyTopResponse extends ApiResponse<List<HappyTop>> {
}
