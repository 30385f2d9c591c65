/*
 * Binds ApiResponse's payload type to UploadPic as a concrete response class.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.UploadPic;

public class UploadPicResponse extends ApiResponse<UploadPic> {
}
