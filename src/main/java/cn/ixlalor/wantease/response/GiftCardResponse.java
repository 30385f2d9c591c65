/*
 * Fixes ApiResponse's type parameter to GiftCard, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.GiftCard;

public class GiftCardResponse extends ApiResponse<GiftCard> {
}
