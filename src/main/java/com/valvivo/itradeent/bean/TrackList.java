/*
 * Holds one tracking record: ids for the record, advisor and channel plus a bd_id, the company,
 * product type and name, business volume, content, and create, update, visit and return visit
 * times. Every field is a String with a plain getter and setter, so times and volume are kept as
 * text with no parsing or checks.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class TrackList implements Serializable {
	private String bd_id;
	/**
	 * business_volume is a String, so summing volumes across records needs parsing first.
	 */
	private String business_volume;
	private String company_name;
	private String create_at;
	private String id;
	private String product_type;
	/**
	 * return_visit_time and visit_time are separate fields, and nothing here orders or compares
	 * them.
	 */
	private String return_visit_time;
	private String update_at;
	private String advisor_id;
	private String channel_id;
	private String visit_time;
	private String content;
	/**
	 * product_name is public, unlike the other fields, so it can be assigned directly as well as
	 * through setProduct_name.
	 */
	public String product_name;
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public String getBd_id() {
		return bd_id;
	}
	public String getBusiness_volume() {
		return business_volume;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getCreate_at() {
		return create_at;
	}
	public String getId() {
		return id;
	}
	public String getProduct_type() {
		return product_type;
	}
	public String getReturn_visit_time() {
		return return_visit_time;
	}
	public String getUpdate_at() {
		return update_at;
	}
	public String getAdvisor_id() {
		return advisor_id;
	}
	public String getChannel_id() {
		return channel_id;
	}
	public String getVisit_time() {
		return visit_time;
	}
	public String getContent() {
		return content;
	}
	public void setBd_id(String bd_id) {
		this.bd_id = bd_id;
	}
	public void setBusiness_volume(String business_volume) {
		this.business_volume = business_volume;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setCreate_at(String create_at) {
		this.create_at = create_at;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}
	public void setReturn_visit_time(String return_visit_time) {
		this.return_visit_time = return_visit_time;
	}
	public void setUpdate_at(String update_at) {
		this.update_at = update_at;
	}
	public void setAdvisor_id(String advisor_id) {
		this.advisor_id = advisor_id;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setVisit_time(String visit_time) {
		this.visit_time = visit_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	

}
