/*
 * Fixes ApiResponse's type parameter to a List of DesignerHome entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.DesignerHome;

import java.util.List;

public class DesignerHomeResponse extends ApiResponse<List<DesignerHome>> {
}
