/*
 * Serializable record of one fund order: the user's id, name and phone; investor type; the
 * advisor's id and name; the product's id and name; the amount; order number, type and status;
 * creation time; and two free-text descriptions. Every field is a String, including invest_amount
 * and created_at, so no parsing or validation happens here, and unset values read as null.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class FundOrder implements Serializable {
	private String advisor_id;
	private String advisor_name;
	private String created_at;
	/**
	 * A String, not a number, so sums or comparisons of amounts need parsing first. Compared as
	 * text, "900" sorts after "1000".
	 */
	private String invest_amount;
	private String investor_type;
	private String order_number;
	/**
	 * order_status and order_status_desc are stored separately, so setting one does not change the
	 * other.
	 */
	private String order_status;
	// 订单状态描述
	private String order_status_desc;
	private String order_type;
	private String phone;
	private String product_id;
	private String product_name;
	private String user_id;
	private String user_name;
	//订单作废时的原因描述
	private String voided_desc;

	public String getAdvisor_id() {
		return advisor_id;
	}

	public String getAdvisor_name() {
		return advisor_name;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getInvest_amount() {
		return invest_amount;
	}

	public String getInvestor_type() {
		return investor_type;
	}

	public String getOrder_number() {
		return order_number;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getOrder_status_desc() {
		return order_status_desc;
	}

	public String getOrder_type() {
		return order_type;
	}

	public String getPhone() {
		return phone;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getVoided_desc() {
		return voided_desc;
	}

	public void setAdvisor_id(String advisor_id) {
		this.advisor_id = advisor_id;
	}

	public void setAdvisor_name(String advisor_name) {
		this.advisor_name = advisor_name;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setInvest_amount(String invest_amount) {
		this.invest_amount = invest_amount;
	}

	public void setInvestor_type(String investor_type) {
		this.investor_type = investor_type;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setOrder_status_desc(String order_status_desc) {
		this.order_status_desc = order_status_desc;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setVoided_desc(String voided_desc) {
		this.voided_desc = voided_desc;
	}

}
