/*
 * Holds a lighter member record than RemeberInfo: a String id, name, phone, picture, order count
 * and amount as text, a user type and four flags, with plain accessors that store and return the
 * same values. It implements Serializable, and every field it holds is a String, int or boolean,
 * so it can be written out as is.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class Remember implements Serializable{
	private String id;
	private String name;
	private String phone;
	private String picture;
	private String order_count;
	private String all_amount;
	private int user_type;
	
	private boolean is_me;
	private boolean is_active;
	
	private boolean has_join;
	/**
	 * is_deleted starts false, so a record reads as not deleted until setIs_deleted(true) is
	 * called.
	 */
	private boolean is_deleted;
	public boolean isIs_deleted() {
		return is_deleted;
	}
	public void setIs_deleted(boolean is_deleted) {
		this.is_deleted = is_deleted;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getPicture() {
		return picture;
	}
	public String getOrder_count() {
		return order_count;
	}
	public String getAll_amount() {
		return all_amount;
	}
	public int getUser_type() {
		return user_type;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setOrder_count(String order_count) {
		this.order_count = order_count;
	}
	public void setAll_amount(String all_amount) {
		this.all_amount = all_amount;
	}
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}
	public boolean isHas_join() {
		return has_join;
	}
	public void setHas_join(boolean has_join) {
		this.has_join = has_join;
	}
}
