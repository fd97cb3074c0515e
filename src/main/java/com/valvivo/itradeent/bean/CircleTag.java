/*
 * Serializable pair of an interest tag's text and its id, both Strings stored and returned
 * unchanged.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class CircleTag implements Serializable{
	private String interest_tag;

	public String getInterest_tag() {
		return interest_tag;
	}

	public void setInterest_tag(String interest_tag) {
		this.interest_tag = interest_tag;
	}
	
	/**
	 * The id is kept as a String and is never checked against the tag text.
	 */
	private String interest_tag_id;

	public String getInterest_tag_id() {
		return interest_tag_id;
	}

	public void setInterest_tag_id(String interest_tag_id) {
		this.interest_tag_id = interest_tag_id;
	}
	
}
