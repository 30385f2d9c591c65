/*
 * Fixes ApiResponse's type parameter to BuyGift, giving a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.BuyGift;

public class BuyGiftResponse extends ApiResponse<BuyGift> {
}
