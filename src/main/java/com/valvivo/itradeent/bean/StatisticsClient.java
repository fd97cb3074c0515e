/*
 * Holds one visitor's avatar URL and nick name, together with total browse time, visit counts by
 * content kind and a visit time. All of these are stored as Strings with plain accessors.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class StatisticsClient implements Serializable {
	private String avatar_url;
	private String nick_name;
	/**
	 * Even the totals and per-kind visit counts are Strings. Comparing or summing them needs
	 * parsing, and an unset value is null rather than 0.
	 */
	private String total_browse_time;
	private String total_visit_times;
	private String visit_article_times;
	private String visit_news_times;
	private String visit_product_times;
	/**
	 * visit_time_str keeps the visit time as text that is already formatted; nothing here parses
	 * it into a date.
	 */
	private String visit_time_str;
	public String getAvatar_url() {
		return avatar_url;
	}
	public String getNick_name() {
		return nick_name;
	}
	public String getTotal_browse_time() {
		return total_browse_time;
	}
	public String getTotal_visit_times() {
		return total_visit_times;
	}
	public String getVisit_article_times() {
		return visit_article_times;
	}
	public String getVisit_news_times() {
		return visit_news_times;
	}
	public String getVisit_product_times() {
		return visit_product_times;
	}
	public String getVisit_time_str() {
		return visit_time_str;
	}
	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setTotal_browse_time(String total_browse_time) {
		this.total_browse_time = total_browse_time;
	}
	public void setTotal_visit_times(String total_visit_times) {
		this.total_visit_times = total_visit_times;
	}
	public void setVisit_article_times(String visit_article_times) {
		this.visit_article_times = visit_article_times;
	}
	public void setVisit_news_times(String visit_news_times) {
		this.visit_news_times = visit_news_times;
	}
	public void setVisit_product_times(String visit_product_times) {
		this.visit_product_times = visit_product_times;
	}
	public void setVisit_time_str(String visit_time_str) {
		this.visit_time_str = visit_time_str;
	}
	
}
