/*
 * Fixes ApiResponse's type parameter to a List of FriendShip entries.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.FriendShip;

import java.util.List;

public class FriendShipResponse extends ApiResponse<List<FriendShip>> {
}
