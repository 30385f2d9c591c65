/*
 * Fixes ApiResponse's type parameter to a List of ConcernFriend entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.ConcernFriend;

import java.util.List;

public class ConcernFriendResponse extends ApiResponse<List<ConcernFriend>> {
}
