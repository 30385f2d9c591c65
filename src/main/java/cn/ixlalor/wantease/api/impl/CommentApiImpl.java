package cn.ixlalor.wantease.api.impl;

import cn.ixlalor.wantease.api.MemberApiImpl;

/**
 * The member calls of MemberApiImpl, under the name the mine page uses.
 */
public class CommentApiImpl extends MemberApiImpl {
}
