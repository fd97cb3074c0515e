/*
 * Holds two picture URLs and a jump target: an int jump type plus the data each kind of target
 * needs. That data is a web address, a data id, a product type and id, or an article's title, head
 * image and comments. Fields are only stored and returned. Nothing here checks that the fields
 * matching the jump type are set.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class StartInfo implements Serializable {
	private String pic_url;
	private String max_pic_url;
	/**
	 * jump_type defaults to 0 when never set. The code here gives its values no meaning, so the
	 * caller reads it to decide which of the jump_* fields apply.
	 */
	private int jump_type;
	private String jump_url;// 跳去网页的地址
	
	private String jump_data_id;
	private String jump_product_type;
	private String jump_product_id;
	
	/**
	 * The article fields are plain Strings, kept apart from jump_data_id, and they start as null
	 * until set.
	 */
	private String jump_article_title;
	private String jump_article_head_img;
	private String jump_article_comments;
	public String getPic_url() {
		return pic_url;
	}
	public String getMax_pic_url() {
		return max_pic_url;
	}
	public int getJump_type() {
		return jump_type;
	}
	public String getJump_url() {
		return jump_url;
	}
	public String getJump_data_id() {
		return jump_data_id;
	}
	public String getJump_product_type() {
		return jump_product_type;
	}
	public String getJump_product_id() {
		return jump_product_id;
	}
	public String getJump_article_title() {
		return jump_article_title;
	}
	public String getJump_article_head_img() {
		return jump_article_head_img;
	}
	public String getJump_article_comments() {
		return jump_article_comments;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public void setMax_pic_url(String max_pic_url) {
		this.max_pic_url = max_pic_url;
	}
	public void setJump_type(int jump_type) {
		this.jump_type = jump_type;
	}
	public void setJump_url(String jump_url) {
		this.jump_url = jump_url;
	}
	public void setJump_data_id(String jump_data_id) {
		this.jump_data_id = jump_data_id;
	}
	public void setJump_product_type(String jump_product_type) {
		this.jump_product_type = jump_product_type;
	}
	public void setJump_product_id(String jump_product_id) {
		this.jump_product_id = jump_product_id;
	}
	public void setJump_article_title(String jump_article_title) {
		this.jump_article_title = jump_article_title;
	}
	public void setJump_article_head_img(String jump_article_head_img) {
		this.jump_article_head_img = jump_article_head_img;
	}
	public void setJump_article_comments(String jump_article_comments) {
		this.jump_article_comments = jump_article_comments;
	}

	
	
}
