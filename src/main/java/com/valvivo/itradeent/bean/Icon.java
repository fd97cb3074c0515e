/*
 * Serializable description of one icon: its name, icon url, a subscript, a type and a url, all
 * Strings with plain getters and setters.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class Icon implements Serializable{
		private String icon_name;
		/**
		 * icon_url and url are independent fields, so setting one leaves the other unchanged and
		 * possibly null.
		 */
		private String icon_url;
		private String subscript;
		private String type;
		private String url;

	public String getIcon_name() {
		return icon_name;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public String getSubscript() {
		return subscript;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setIcon_name(String icon_name) {
		this.icon_name = icon_name;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public void setSubscript(String subscript) {
		this.subscript = subscript;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
