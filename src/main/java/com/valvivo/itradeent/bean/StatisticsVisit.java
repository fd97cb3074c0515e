/*
 * Holds visit statistics split into six sections: activity, article, product, shop, study and
 * topic. Each section has int page views or visit times, unique visitors and share counts, and
 * there are also overall and today share totals. All fields are int, default to 0, and are set and
 * read through plain accessors with no arithmetic. The totals are therefore whatever was stored,
 * not a sum of the sections.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class StatisticsVisit implements Serializable {
	/**
	 * Activity, shop, study and topic use a pv and uv pair, while article and product use
	 * total_visit_times with uv. Code that loops over the sections has to handle both shapes.
	 */
	private int activity_pv;
	private int activity_uv;
	private int activity_share_count;
	
	
	private int article_share_count;
	private int article_uv;
	/**
	 * article_count and product_count count items rather than visits, and only these two sections
	 * have such a count.
	 */
	private int article_count;
	private int article_total_visit_times;
	
	private int product_count;
	private int product_share_count;
	private int product_total_visit_times;
	private int product_uv;
	
	private int shop_pv;
	private int shop_share_count;
	private int shop_uv;
	
	private int study_pv;
	private int study_share_count;
	private int study_uv;
	
	private int topic_pv;
	private int topic_share_count;
	private int topic_uv;
	
	/**
	 * total_share_counts is not computed from the six per-section share counts. For example, with
	 * article_share_count 3, product_share_count 2 and the rest 0, total_share_counts still reads
	 * 0 until setTotal_share_counts is called.
	 */
	private int total_share_counts;
	/**
	 * today_share_counts is likewise only stored. It ends in s, as the total does, unlike the
	 * per-section share_count fields, so the accessor names differ by that letter.
	 */
	private int today_share_counts;
	public int getActivity_pv() {
		return activity_pv;
	}
	public int getActivity_uv() {
		return activity_uv;
	}
	public int getActivity_share_count() {
		return activity_share_count;
	}
	public int getArticle_share_count() {
		return article_share_count;
	}
	public int getArticle_uv() {
		return article_uv;
	}
	public int getArticle_count() {
		return article_count;
	}
	public int getArticle_total_visit_times() {
		return article_total_visit_times;
	}
	public int getProduct_count() {
		return product_count;
	}
	public int getProduct_share_count() {
		return product_share_count;
	}
	public int getProduct_total_visit_times() {
		return product_total_visit_times;
	}
	public int getProduct_uv() {
		return product_uv;
	}
	public int getShop_pv() {
		return shop_pv;
	}
	public int getShop_share_count() {
		return shop_share_count;
	}
	public int getShop_uv() {
		return shop_uv;
	}
	public int getStudy_pv() {
		return study_pv;
	}
	public int getStudy_share_count() {
		return study_share_count;
	}
	public int getStudy_uv() {
		return study_uv;
	}
	public int getTopic_pv() {
		return topic_pv;
	}
	public int getTopic_share_count() {
		return topic_share_count;
	}
	public int getTopic_uv() {
		return topic_uv;
	}
	public int getTotal_share_counts() {
		return total_share_counts;
	}
	public int getToday_share_counts() {
		return today_share_counts;
	}
	public void setActivity_pv(int activity_pv) {
		this.activity_pv = activity_pv;
	}
	public void setActivity_uv(int activity_uv) {
		this.activity_uv = activity_uv;
	}
	public void setActivity_share_count(int activity_share_count) {
		this.activity_share_count = activity_share_count;
	}
	public void setArticle_share_count(int article_share_count) {
		this.article_share_count = article_share_count;
	}
	public void setArticle_uv(int article_uv) {
		this.article_uv = article_uv;
	}
	public void setArticle_count(int article_count) {
		this.article_count = article_count;
	}
	public void setArticle_total_visit_times(int article_total_visit_times) {
		this.article_total_visit_times = article_total_visit_times;
	}
	public void setProduct_count(int product_count) {
		this.product_count = product_count;
	}
	public void setProduct_share_count(int product_share_count) {
		this.product_share_count = product_share_count;
	}
	public void setProduct_total_visit_times(int product_total_visit_times) {
		this.product_total_visit_times = product_total_visit_times;
	}
	public void setProduct_uv(int product_uv) {
		this.product_uv = product_uv;
	}
	public void setShop_pv(int shop_pv) {
		this.shop_pv = shop_pv;
	}
	public void setShop_share_count(int shop_share_count) {
		this.shop_share_count = shop_share_count;
	}
	public void setShop_uv(int shop_uv) {
		this.shop_uv = shop_uv;
	}
	public void setStudy_pv(int study_pv) {
		this.study_pv = study_pv;
	}
	public void setStudy_share_count(int study_share_count) {
		this.study_share_count = study_share_count;
	}
	public void setStudy_uv(int study_uv) {
		this.study_uv = study_uv;
	}
	public void setTopic_pv(int topic_pv) {
		this.topic_pv = topic_pv;
	}
	public void setTopic_share_count(int topic_share_count) {
		this.topic_share_count = topic_share_count;
	}
	public void setTopic_uv(int topic_uv) {
		this.topic_uv = topic_uv;
	}
	public void setTotal_share_counts(int total_share_counts) {
		this.total_share_counts = total_share_counts;
	}
	public void setToday_share_counts(int today_share_counts) {
		this.today_share_counts = today_share_counts;
	}
	

}
