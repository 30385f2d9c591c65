package cn.ixlalor.wantease.service;

import cn.ixlalor.wantease.c.CommentApi;

/**
 * The member calls of MemberApiImpl, under the name the address page uses.
 */
public interface MemberApi extends CommentApi {
}
