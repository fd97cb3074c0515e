/*
 * Carries one page of Support entries, plus an is_last_page flag that marks whether this page is
 * the final one; the flag starts false until set.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SupportBean implements Serializable {
	private ArrayList<Support> advisor_support_list;
	private boolean is_last_page;
	public ArrayList<Support> getAdvisor_support_list() {
		return advisor_support_list;
	}
	public boolean isIs_last_page() {
		return is_last_page;
	}
	public void setAdvisor_support_list(ArrayList<Support> advisor_support_list) {
		this.advisor_support_list = advisor_support_list;
	}
	public void setIs_last_page(boolean is_last_page) {
		this.is_last_page = is_last_page;
	}
}
