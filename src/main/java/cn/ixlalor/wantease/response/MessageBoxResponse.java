/*
 * Binds ApiResponse's payload type to MessageBox as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.MessageBox;

public class MessageBoxResponse extends ApiResponse<MessageBox> {
}
