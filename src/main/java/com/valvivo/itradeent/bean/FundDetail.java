/*
 * Groups one FundInfo with two history lists, one of HisNet and one of HisPerformance entries. The
 * getters return the stored objects themselves, and the setters replace them without copying or
 * checks, so any part not set reads as null.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;

public class FundDetail {
	/**
	 * Uses the same FundInfo type as the rest of this package, so a net value and net_date can
	 * appear both here and in his_net_list. The two are set separately.
	 */
	private FundInfo detail_fund;
	private ArrayList<HisNet> his_net_list;
	private ArrayList<HisPerformance> his_performance_list;

	public FundInfo getDetail_fund() {
		return detail_fund;
	}

	public ArrayList<HisNet> getHis_net_list() {
		return his_net_list;
	}

	public ArrayList<HisPerformance> getHis_performance_list() {
		return his_performance_list;
	}

	public void setDetail_fund(FundInfo detail_fund) {
		this.detail_fund = detail_fund;
	}

	public void setHis_net_list(ArrayList<HisNet> his_net_list) {
		this.his_net_list = his_net_list;
	}

	public void setHis_performance_list(
			ArrayList<HisPerformance> his_performance_list) {
		this.his_performance_list = his_performance_list;
	}

}
