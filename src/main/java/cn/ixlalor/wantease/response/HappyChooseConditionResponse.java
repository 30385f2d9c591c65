/*
 * Fixes ApiResponse's type parameter to a List of HappyChooseCondition entries, giving a concrete
 * class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.HappyChooseCondition;

import java.util.List;

public class HappyChooseConditionResponse extends ApiResponse<List<HappyChooseCondition>> {
}
