/*
 * Fixes ApiResponse's type parameter to User, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.User;

public class UserResponse extends ApiResponse<User> {
}
