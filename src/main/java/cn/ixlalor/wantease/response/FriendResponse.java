/*
 * Binds ApiResponse's payload type to Friend as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.Friend;

public class FriendResponse extends ApiResponse<Friend> {
}
