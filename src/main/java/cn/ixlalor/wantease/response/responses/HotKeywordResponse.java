package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.HotKeyword;

/**
 * Typed response whose datas holds a single HotKeyword, ready for JSON parsing.
 */
public class HotKeywordResponse extends ApiResponse<HotKeyword> {
}
