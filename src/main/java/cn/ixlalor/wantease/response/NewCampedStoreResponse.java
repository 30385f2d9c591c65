/*
 * Fixes ApiResponse's type parameter to a List of NewCampedStore entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.NewCampedStore;

import java.util.List;

public class NewCampedStoreResponse extends ApiResponse<List<NewCampedStore>> {
}
