/*
 * Fixes ApiResponse's type parameter to a List of InsConcernPerson entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.InsConcernPerson;

import java.util.List;

public class InsConcernPersonResponse extends ApiResponse<List<InsConcernPerson>> {
}
