/*
 * Fixes ApiResponse's type parameter to RecommendFriend, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.RecommendFriend;

public class RecommendFriendResponse extends ApiResponse<RecommendFriend> {
}
