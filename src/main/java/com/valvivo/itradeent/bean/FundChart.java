/*
 * Pairs two chart series: a list of HisNet points and a list of HisPerformance points, with plain
 * getters and setters. The two lists are set independently, so nothing here keeps their lengths or
 * dates aligned. Each is null until set.
 */
package com.valvivo.itradeent.bean;

import java.util.ArrayList;

public class FundChart {
	private ArrayList<HisNet> chart_net_list;
	private ArrayList<HisPerformance> chart_performance_list;

	public ArrayList<HisNet> getChart_net_list() {
		return chart_net_list;
	}

	public ArrayList<HisPerformance> getChart_performance_list() {
		return chart_performance_list;
	}

	public void setChart_net_list(ArrayList<HisNet> chart_net_list) {
		this.chart_net_list = chart_net_list;
	}

	public void setChart_performance_list(
			ArrayList<HisPerformance> chart_performance_list) {
		this.chart_performance_list = chart_performance_list;
	}

}
