/*
 * Extends BaseEntity to combine one detail record, its comment list, guess-like items and a
 * LoginData carrying an avatar. Each part is a separate reference and stays null until its setter
 * runs.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class InspectionDetail extends BaseEntity {
	List<GuessLike> guess_like;
	LoginData login_data;
	List<CommentList> micro_comment_list;
	/**
	 * A single PersonalDetail rather than a list; that object holds the counts, member data and
	 * label positions.
	 */
	PersonalDetail micro_personal_detail;

	public PersonalDetail getMicro_personal_detail() {
		return micro_personal_detail;
	}

	public void setMicro_personal_detail(PersonalDetail micro_personal_detail) {
		this.micro_personal_detail = micro_personal_detail;
	}

	public List<CommentList> getMicro_comment_list() {
		return micro_comment_list;
	}

	public void setMicro_comment_list(List<CommentList> micro_comment_list) {
		this.micro_comment_list = micro_comment_list;
	}

	public List<GuessLike> getGuess_like() {
		return guess_like;
	}

	public void setGuess_like(List<GuessLike> guess_like) {
		this.guess_like = guess_like;
	}

	public LoginData getLogin_data() {
		return login_data;
	}

	public void setLogin_data(LoginData login_data) {
		this.login_data = login_data;
	}
}
