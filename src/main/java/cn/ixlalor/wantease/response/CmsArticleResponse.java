/*
 * Fixes ApiResponse's type parameter to a List of CmsArticle entries.
 */
package cn.ixlalor.wantease.response;

import cn.ixlalor.wantease.base.ApiResponse;
import cn.ixlalor.wantease.entity.CmsArticle;

import java.util.List;

public class CmsArticleResponse extends ApiResponse<List<CmsArticle>> {
}
