/*
 * Serializable holder of two lists of Icon, icon_list and org_icon_list. Each is returned as
 * stored and replaced whole by its setter, and both are null until set.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.List;

public class IconList implements Serializable{
	private List<Icon> icon_list;
	private List<Icon> org_icon_list;

	public List<Icon> getIcon_list() {
		return icon_list;
	}

	public List<Icon> getOrg_icon_list() {
		return org_icon_list;
	}

	public void setIcon_list(List<Icon> icon_list) {
		this.icon_list = icon_list;
	}

	public void setOrg_icon_list(List<Icon> org_icon_list) {
		this.org_icon_list = org_icon_list;
	}
}
