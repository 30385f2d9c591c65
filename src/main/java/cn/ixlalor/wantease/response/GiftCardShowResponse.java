/*
 * Fixes ApiResponse's type parameter to a List of GiftCardShow entries for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GiftCardShow;

import java.util.List;

public class GiftCardShowResponse extends ApiResponse<List<GiftCardShow>> {
}
