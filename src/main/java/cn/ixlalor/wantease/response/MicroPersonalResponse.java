/*
 * Fixes ApiResponse's type parameter to a List of MicroPersonal entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.MicroPersonal;

import java.util.List;

public class MicroPersonalResponse extends ApiResponse<List<MicroPersonal>> {
}
