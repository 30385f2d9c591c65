/*
 * Binds ApiResponse's payload type to ChatInfoData as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.entities.ChatInfoData;

public class ChatInforesponse extends ApiResponse<ChatInfoData> {
}
