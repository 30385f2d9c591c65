/*
 * Holds four strings of one article, each null until set and returned as stored.
 */
package cn.ixlalor.wantease.entity.entities;

/**
 * One article of the home page.
 */
public class ArticleList {
	private String article_id;
	private String article_abstract;
	private String article_image;
	/**
	 * Links the article to a store by id only. No store object is held here, so opening the store
	 * means looking this id up elsewhere.
	 */
	private String store_id;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getArticle_abstract() {
		return article_abstract;
	}

	public void setArticle_abstract(String article_abstract) {
		this.article_abstract = article_abstract;
	}

	public String getArticle_image() {
		return article_image;
	}

	public void setArticle_image(String article_image) {
		this.article_image = article_image;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
}
