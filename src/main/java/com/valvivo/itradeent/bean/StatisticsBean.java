/*
 * Holds summary figures: visitor counts for today and in total, daily additions, share and archive
 * counts, matching percentage values as text, and an unread count with a display flag. The fields
 * are declared below the accessors, which is only layout. Each accessor reads or writes its own
 * field directly, with no calculation, so totals, daily values and percentages are never
 * reconciled here.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class StatisticsBean implements Serializable {
	/**
	 * Counts are int and start at 0, so a value that was never set reads as zero rather than null.
	 */
	private int day_add_uv;
	private int today_uv;
	
	public int getDay_add_uv() {
		return day_add_uv;
	}

	public void setDay_add_uv(int day_add_uv) {
		this.day_add_uv = day_add_uv;
	}

	public int getToday_uv() {
		return today_uv;
	}

	public void setToday_uv(int today_uv) {
		this.today_uv = today_uv;
	}

	public int getTotal_uv() {
		return total_uv;
	}

	public void setTotal_uv(int total_uv) {
		this.total_uv = total_uv;
	}

	public int getToday_share_count() {
		return today_share_count;
	}

	public void setToday_share_count(int today_share_count) {
		this.today_share_count = today_share_count;
	}

	public int getTotal_share_count() {
		return total_share_count;
	}

	public void setTotal_share_count(int total_share_count) {
		this.total_share_count = total_share_count;
	}

	public int getBuild_archives_count() {
		return build_archives_count;
	}

	public void setBuild_archives_count(int build_archives_count) {
		this.build_archives_count = build_archives_count;
	}

	/**
	 * Percentages are returned as the stored Strings and are not computed from the counts above.
	 * Any formatting, such as a percent sign, stays exactly as it was set.
	 */
	public String getPass_today_uv_percent() {
		return pass_today_uv_percent;
	}

	public void setPass_today_uv_percent(String pass_today_uv_percent) {
		this.pass_today_uv_percent = pass_today_uv_percent;
	}

	public String getPass_total_uv_percent() {
		return pass_total_uv_percent;
	}

	public void setPass_total_uv_percent(String pass_total_uv_percent) {
		this.pass_total_uv_percent = pass_total_uv_percent;
	}

	public String getPass_share_percent() {
		return pass_share_percent;
	}

	public void setPass_share_percent(String pass_share_percent) {
		this.pass_share_percent = pass_share_percent;
	}

	public String getPass_build_archives_count_percent() {
		return pass_build_archives_count_percent;
	}

	public void setPass_build_archives_count_percent(
			String pass_build_archives_count_percent) {
		this.pass_build_archives_count_percent = pass_build_archives_count_percent;
	}

	private int total_uv;
	private int today_share_count;
	private int total_share_count;
	private int build_archives_count;
	private int day_add_archives_count;
	
	public int getDay_add_archives_count() {
		return day_add_archives_count;
	}

	public void setDay_add_archives_count(int day_add_archives_count) {
		this.day_add_archives_count = day_add_archives_count;
	}
	
	public int getUnread_article_counts() {
		return unread_article_counts;
	}

	public void setUnread_article_counts(int unread_article_counts) {
		this.unread_article_counts = unread_article_counts;
	}

	/**
	 * Whether to show the unread count is a separate boolean, false by default. A nonzero
	 * unread_article_counts does not set it, so both must be set for the flag and the count to
	 * agree.
	 */
	public boolean isIf_show_unread_count() {
		return if_show_unread_count;
	}

	public void setIf_show_unread_count(boolean if_show_unread_count) {
		this.if_show_unread_count = if_show_unread_count;
	}

	private String pass_today_uv_percent;
	private String pass_total_uv_percent;
	private String pass_share_percent;
	private String pass_build_archives_count_percent;
	
	private int unread_article_counts;
	private boolean if_show_unread_count;
}
