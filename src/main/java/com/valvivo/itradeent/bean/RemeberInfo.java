/*
 * Holds one member record: identity, contact details, photo, order totals and three flags, each
 * read and written through a plain getter and setter with no checks and no derived values. Unlike
 * most of the neighbouring beans, this class does not implement Serializable, so it cannot be
 * passed where a Serializable is required.
 */
package com.valvivo.itradeent.bean;

public class RemeberInfo {
	private int id;
	private String name;
	private String phone;
	private String photo;
	/**
	 * Monetary totals are kept as String while the matching counts are int, so nothing here does
	 * arithmetic on them, and any sum or comparison of amounts needs parsing first.
	 */
	private String total_deal_order_amount;
	private int total_deal_order_count;
	private String total_follow_order_amount;
	private int total_follow_order_count;
	private int total_order_count;
	/**
	 * track_count is a String even though the other counts are int, so an unset value reads as
	 * null rather than 0.
	 */
	private String track_count;
	private int user_type;
	
	/**
	 * The boolean flags default to false until a setter runs. The getters keep the whole field
	 * name after the is prefix, which gives isIs_me, isIs_active and isHas_join.
	 */
	private boolean is_me;
	private boolean is_active;
	
	private boolean has_join;
	
	public boolean isIs_me() {
		return is_me;
	}
	public void setIs_me(boolean is_me) {
		this.is_me = is_me;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhoto() {
		return photo;
	}
	public String getTotal_deal_order_amount() {
		return total_deal_order_amount;
	}
	public int getTotal_deal_order_count() {
		return total_deal_order_count;
	}
	public String getTotal_follow_order_amount() {
		return total_follow_order_amount;
	}
	public int getTotal_follow_order_count() {
		return total_follow_order_count;
	}
	public int getTotal_order_count() {
		return total_order_count;
	}
	public String getTrack_count() {
		return track_count;
	}
	public int getUser_type() {
		return user_type;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setTotal_deal_order_amount(String total_deal_order_amount) {
		this.total_deal_order_amount = total_deal_order_amount;
	}
	public void setTotal_deal_order_count(int total_deal_order_count) {
		this.total_deal_order_count = total_deal_order_count;
	}
	public void setTotal_follow_order_amount(String total_follow_order_amount) {
		this.total_follow_order_amount = total_follow_order_amount;
	}
	public void setTotal_follow_order_count(int total_follow_order_count) {
		this.total_follow_order_count = total_follow_order_count;
	}
	public void setTotal_order_count(int total_order_count) {
		this.total_order_count = total_order_count;
	}
	public void setTrack_count(String track_count) {
		this.track_count = track_count;
	}
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}
	public boolean isIs_active() {
		return is_active;
	}
	public void setIs_active(boolean is_active) {
		this.is_active = is_active;
	}
	public boolean isHas_join() {
		return has_join;
	}
	public void setHas_join(boolean has_join) {
		this.has_join = has_join;
	}
}
