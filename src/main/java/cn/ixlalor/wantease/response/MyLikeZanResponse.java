/*
 * Fixes ApiResponse's type parameter to a List of MyLikeZan entries.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.MyLikeZan;

import java.util.List;

public class MyLikeZanResponse extends ApiResponse<List<MyLikeZan>> {
}
