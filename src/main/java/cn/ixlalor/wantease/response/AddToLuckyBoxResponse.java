/*
 * Fixes ApiResponse's type parameter to String, giving a concrete class for parsing.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;

public class AddToLuckyBoxResponse extends ApiResponse<String> {
}
