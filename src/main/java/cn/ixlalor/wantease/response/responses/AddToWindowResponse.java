package cn.ixlalor.wantease.response.responses;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.AddToWindow;

/**
 * Typed response whose datas holds a single AddToWindow, ready for JSON parsing.
 */
public class AddToWindowResponse extends ApiResponse<AddToWindow> {
}
