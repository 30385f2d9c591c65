/*
 * Extends BaseEntity to hold four independent lists: banners, guess-like items, hot topics and
 * HotWindow entries. Each list is stored by reference and stays null until its setter runs.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class Discover extends BaseEntity {
	List<DiscoverBanner> banner;
	List<GuessLike> guess_like;
	List<HotTopics> hot_topics;
	/**
	 * Despite the name micro_personal_class_list, this list holds HotWindow objects, and each
	 * HotWindow carries its own nested list of MicroPersonal entries.
	 */
	List<HotWindow> micro_personal_class_list;
	public List<HotWindow> getMicro_personal_class_list() {
		return micro_personal_class_list;
	}
	public void setMicro_personal_class_list(List<HotWindow> micro_personal_class_list) {
		this.micro_personal_class_list = micro_personal_class_list;
	}
	public List<HotTopics> getHot_topics() {
		return hot_topics;
	}
	public void setHot_topics(List<HotTopics> hot_topics) {
		this.hot_topics = hot_topics;
	}
	public List<GuessLike> getGuess_like() {
		return guess_like;
	}
	public void setGuess_like(List<GuessLike> guess_like) {
		this.guess_like = guess_like;
	}
	public List<DiscoverBanner> getBanner() {
		return banner;
	}
	public void setBanner(List<DiscoverBanner> banner) {
		this.banner = banner;
	}
    
}
