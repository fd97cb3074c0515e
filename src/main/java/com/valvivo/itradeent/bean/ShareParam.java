/*
 * Holds the text, link, icon, title and detail link for one share action, keyed by a String id.
 * The getters and setters store and return the same references, without checks.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ShareParam implements Serializable {
	private String id;
	private String share_desc;
	private String share_url;
	private String share_icon;
	private String share_title;
	/**
	 * detail_url is a separate field from share_url, so the shared link and the detail link can
	 * hold different values.
	 */
	private String detail_url;

	public String getDetail_url() {
		return detail_url;
	}

	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}

	public String getId() {
		return id;
	}

	public String getShare_desc() {
		return share_desc;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getShare_icon() {
		return share_icon;
	}

	public String getShare_title() {
		return share_title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShare_desc(String share_desc) {
		this.share_desc = share_desc;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setShare_icon(String share_icon) {
		this.share_icon = share_icon;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

}
