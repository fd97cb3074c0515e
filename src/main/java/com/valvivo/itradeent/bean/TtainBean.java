/*
 * Pairs a list of ProStudy entries with a list of ActItemBean entries, each stored and returned as
 * the same reference.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TtainBean implements Serializable {
	private ArrayList<ProStudy> study_list;
	private ArrayList<ActItemBean> activity_list;
	public ArrayList<ProStudy> getStudy_list() {
		return study_list;
	}
	public ArrayList<ActItemBean> getActivity_list() {
		return activity_list;
	}
	public void setStudy_list(ArrayList<ProStudy> study_list) {
		this.study_list = study_list;
	}
	public void setActivity_list(ArrayList<ActItemBean> activity_list) {
		this.activity_list = activity_list;
	}
	
	
	/**
	 * A nested interface that asks each implementer for a type string. Nested interfaces are
	 * implicitly static, so the modifier changes nothing, and implementers need no TtainBean
	 * instance.
	 */
	public static interface Item {
		public String getTypeString();
	}

}
