/*
 * Extends BaseEntity with one package-private list of PersonalLike entries and no accessors of its
 * own.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class InsWindow extends BaseEntity{
	List<PersonalLike> personal_like_list;

}
