/*
 * One point of net value history: a net value and its date, both Strings, null until set.
 */
package com.valvivo.itradeent.bean;

public class HisNet {
		private String net;
		private String net_date;

	public String getNet() {
		return net;
	}

	public String getNet_date() {
		return net_date;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public void setNet_date(String net_date) {
		this.net_date = net_date;
	}

}
