/*
 * One performance entry: a numeric performance value with its date, a percent, a quote change and
 * a time interval.
 */
package com.valvivo.itradeent.bean;

public class HisPerformance {
		/**
		 * The only field held as a double, so it is the one usable directly in arithmetic.
		 * performance_percent and quote_change stay Strings. This field reads 0.0 until set.
		 */
		private double performance;
		private String performance_date;
		private String performance_percent;
		private String quote_change;
		private String time_interval;

	public double getPerformance() {
		return performance;
	}

	public String getPerformance_date() {
		return performance_date;
	}

	public String getPerformance_percent() {
		return performance_percent;
	}

	public String getQuote_change() {
		return quote_change;
	}

	public String getTime_interval() {
		return time_interval;
	}

	public void setPerformance(double performance) {
		this.performance = performance;
	}

	public void setPerformance_date(String performance_date) {
		this.performance_date = performance_date;
	}

	public void setPerformance_percent(String performance_percent) {
		this.performance_percent = performance_percent;
	}

	public void setQuote_change(String quote_change) {
		this.quote_change = quote_change;
	}

	public void setTime_interval(String time_interval) {
		this.time_interval = time_interval;
	}

}
